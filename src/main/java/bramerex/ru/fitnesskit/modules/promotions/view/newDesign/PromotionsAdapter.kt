/*
 * Shows promotion cards in a RecyclerView. Each row gets a title, a description, a close icon, an
 * action button whose label and handler depend on whether the promotion has a url, and an image
 * that Glide loads as a bitmap into a custom target. Every user action, including raw touches on
 * the whole card, goes to the PromotionCardClickListener, which the hosting screen implements. The
 * backing list is replaced wholesale through setPromotions, which redraws every row.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.DefaultButton

/**
 * Keeps the list reference it is given, not a copy. Changes made to that list appear on screen
 * only after a notify call such as the one in setPromotions.
 */
class PromotionsAdapter(
        private var promotions: MutableList<out PromotionData>,
        private val cardClickListener: PromotionCardClickListener,
        private val context: Context
): RecyclerView.Adapter<PromotionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is inflated with the adapter's own context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(
                R.layout.promotion_item_v3,
                parent,
                false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promotion = promotions[position]
        holder.bind(position, promotion)
    }

    /**
     * There is no diffing here, so every visible row is rebound even if only one item changed.
     */
    fun setPromotions(promotionsList: MutableList<out PromotionData>) {
        promotions = promotionsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = promotions.size

    inner class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        /**
         * Holds the Glide target from the most recent bind. When this holder is recycled and bound
         * again, the earlier request can then be cancelled.
         */
        private var imageTarget: SimpleTarget<Bitmap>? = null

        /**
         * The position is captured at bind time and passed unchanged to both touchEvent and
         * updateDescriptionImage.
         */
        fun bind(position: Int, promotion: PromotionData) {
            view.findViewById<TextView>(R.id.title).text = promotion.name
            view.findViewById<TextView>(R.id.description).text = promotion.description
            view.findViewById<ImageView>(R.id.closeDescriptionButton).setOnClickListener {
                cardClickListener.closeDescriptionClicked()
            }

            // If the url is null or empty, for example "", the button offers the chat and calls
            // writeToChatClicked. Any other url shows the "more" label and calls moreInfoClicked.
            if (promotion.url.isNullOrEmpty()) {
                view.findViewById<DefaultButton>(R.id.moreButton).text = context.getString(R.string.promotions_button_text_write_to_chat)
                view.findViewById<DefaultButton>(R.id.moreButton).setOnClickListener {
                    cardClickListener.writeToChatClicked(promotion)
                }
            } else {
                view.findViewById<DefaultButton>(R.id.moreButton).text = context.getString(R.string.promotions_button_text_more)
                view.findViewById<DefaultButton>(R.id.moreButton).setOnClickListener {
                    cardClickListener.moreInfoClicked(promotion)
                }
            }

            // This is local to each bind and is captured by both the touch lambda and the target.
            // Touches that happen before the image loads report a null bitmap.
            var bitmapItem: Bitmap? = null
            view.setOnTouchListener { v, event ->
                cardClickListener.touchEvent(v, event, bitmapItem, position)
                // Returning true consumes each touch on the card view. Pressing and opening are
                // therefore driven entirely by listener.touchEvent.
                true
            }

            imageTarget?.let { GlideApp.with(context).clear(it) }
            val target = object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    // The bitmap is shown first, then reported to the listener together with its
                    // url and position, and finally stored so that later touches carry it.
                    view.findViewById<ImageView>(R.id.imageView)?.setImageBitmap(resource)
                    cardClickListener.updateDescriptionImage(promotion.imageUrl, resource, position)
                    bitmapItem = resource
                }
            }

            // The image is loaded into a plain target, not the ImageView, so a recycled holder's
            // earlier request is cleared above before the new one starts.
            imageTarget = target
            // The placeholder stays visible until onResourceReady fires, and dontAnimate sets the
            // bitmap without a transition.
            GlideApp.with(context)
                    .asBitmap()
                    .load(promotion.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .dontAnimate()
                    .into(target)
        }
    }

    /**
     * The adapter itself has no behaviour for these events. The host decides what each one does.
     */
    interface PromotionCardClickListener {
        fun closeDescriptionClicked()
        fun moreInfoClicked(promotion: PromotionData)
        fun writeToChatClicked(promotion: PromotionData)
        fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap, position: Int)
        fun touchEvent(v: View, event: MotionEvent, bitmap: Bitmap?, position: Int)
    }
}
