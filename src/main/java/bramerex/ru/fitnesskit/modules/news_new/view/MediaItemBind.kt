/*
 * Binds a media row as a horizontal pager: each bind gets a fresh MediaAdapter over the item's
 * media, page snapping and an attached page indicator.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.github.nitrico.lastadapter.Holder
import bramerex.ru.fitnesskit.databinding.ComponentNewsMediaItemBinding

internal object MediaItemBind : (Holder<ComponentNewsMediaItemBinding>) -> Unit {
    override fun invoke(holder: Holder<ComponentNewsMediaItemBinding>) {
        val rvMedia = holder.binding.rvMedia
        rvMedia.adapter = MediaAdapter(holder.binding.item?.media)
        rvMedia.layoutManager = LinearLayoutManager(rvMedia.context, LinearLayoutManager.HORIZONTAL, false)
        // Cleared first because attaching a SnapHelper to a recycled list that still has a fling
        // listener throws.
        rvMedia.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(rvMedia)
        holder.binding.indicator.attachToRecyclerView(rvMedia)
    }
}
