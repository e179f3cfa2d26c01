/*
 * Handles taps on a title row's menu icon by opening the fragment's popup menu for the item's
 * link, anchored at the tapped view. The fragment is reached through four outer steps.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.view.View
import com.github.nitrico.lastadapter.Holder
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBinding
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostTitleItem

internal class MenuClickListener(
    private val item: PostTitleItem,
    private val outer: TitleItemBindAction,
    private val holder: Holder<ComponentNewsTitleItemBinding>
) : View.OnClickListener {
    override fun onClick(view: View) {

            // Показываем меню действий
            val fragment = outer.outer.outer.outer
            fragment.showPopupMenu(view, item.link)

    }
}
