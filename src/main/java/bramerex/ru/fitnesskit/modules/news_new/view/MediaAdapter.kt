/*
 * Pages are plain ImageViews that fill the list and crop to the centre. Binding loads each media's
 * file through Glide, showing the placeholder until it arrives.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.news_new.model.entity.Media
import bramerex.ru.fitnesskit.network.glide.GlideApp

/**
 * Carousel of one post's media, one screen-wide picture per page.
 */
class MediaAdapter(private val media: List<Media>?) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // media is non-null here, since a null list gives a count of 0 and nothing gets bound.
        // dontAnimate skips Glide's transition on recycled pages.
        GlideApp.with(holder.image.context).load(media!![position].file).placeholder(R.drawable.placeholder).dontAnimate().into(holder.image)
    }

    override fun getItemCount() = media?.size ?: 0
}
