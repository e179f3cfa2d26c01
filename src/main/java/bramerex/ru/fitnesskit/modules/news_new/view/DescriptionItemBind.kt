/*
 * Binds a news description row as a collapsible text view. The text is spanned by the fragment's
 * getSpannableString, which is reached through the outer chain. The item keeps the collapsed flag,
 * so the row reopens in the same state after recycling.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.github.nitrico.lastadapter.Holder
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBinding

internal class DescriptionItemBind(val outer: DescriptionItemBinder) : (Holder<ComponentNewsDescriptionItemBinding>) -> Unit {
    override fun invoke(holder: Holder<ComponentNewsDescriptionItemBinding>) {
        val etvDescription = holder.binding.etvDescription

        // Without this movement method, the URL and phone spans in the text would not respond to
        // taps.
        etvDescription.movementMethod = LinkMovementMethod.getInstance()
        etvDescription.setCollapsed(holder.binding.item?.isCollapsed ?: false)
        // Запоминаем состояние свёрнутости в элементе
        etvDescription.setCollapseChangeListener { isCollapsed -> holder.binding.item?.isCollapsed = isCollapsed }

        etvDescription.setMainText(
            outer.outer.outer.getSpannableString(holder.binding.item?.description ?: ""),
            TextView.BufferType.SPANNABLE
        )

        etvDescription.addShowMoreText(outer.outer.outer.getString(R.string.show_more))
        etvDescription.setShowMoreColor(Settings.COLOR_PRIMARY)
        etvDescription.setShowingLine(4)
    }
}
