/*
 * Binds a post title row. It loads the post's logo into the brand icon at a fixed size, sizes the
 * icon view to match, and wires the menu icon to a MenuClickListener for the item. Rows with no
 * bound item are left untouched.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.github.nitrico.lastadapter.Holder
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBinding
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.util.UIUtils

internal class TitleItemBindAction(val outer: TitleItemBinder) : (Holder<ComponentNewsTitleItemBinding>) -> Unit {
    override fun invoke(holder: Holder<ComponentNewsTitleItemBinding>) {
        holder.binding.item?.let { item ->
            val iconWidth = UIUtils.convertDpToPixel(VKNewsSettings.POST_ICON_WIDTH).toInt()
            val iconHeight = UIUtils.convertDpToPixel(VKNewsSettings.POST_ICON_HEIGHT).toInt()

            // Подгружаем иконку поста
            if (item.logo.isNotEmpty()) {
                GlideApp.with(holder.binding.ivBrand.context)
                    .load(item.logo)
                    .apply(RequestOptions.noTransformation().override(iconWidth, iconHeight))
                    .placeholder(R.drawable.vk_image)
                    .into(holder.binding.ivBrand)
            } else {
                // Holders are reused, so the pending load is cleared and the image emptied;
                // otherwise a previous post's logo could remain.
                GlideApp.with(holder.binding.ivBrand.context).clear(holder.binding.ivBrand)
                holder.binding.ivBrand.setImageDrawable(null)
            }

            // Проставляем размер для виджета иконки
            val layoutParams = holder.binding.ivBrand.layoutParams
            layoutParams.width = iconWidth
            layoutParams.height = iconHeight
            holder.binding.ivBrand.layoutParams = layoutParams

            // The menu is hidden when the post has no link. The listener is rebuilt on each bind
            // so it refers to the current item.
            holder.binding.ivMenu.visibility = if (item.link.isNotEmpty()) View.VISIBLE else View.GONE
            holder.binding.ivMenu.setOnClickListener(MenuClickListener(item, this, holder))
        }
    }
}
