/*
 * Copies each collapse change reported by a ShowMoreTextView into the isCollapsed flag of the
 * description item bound to the given holder.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.Holder
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBinding
import bramerex.ru.fitnesskit.ui.ShowMoreTextView

internal class DescriptionCollapseListener(private val owner: AdapterDescriptionLambda, private val holder: Holder<*>): ShowMoreTextView.CollapseChangeListener {
    override fun collapseStateChanged(collapsed: Boolean) {
        (holder.binding as ComponentNewsDescriptionItemBinding).item?.isCollapsed = collapsed
    }
}
