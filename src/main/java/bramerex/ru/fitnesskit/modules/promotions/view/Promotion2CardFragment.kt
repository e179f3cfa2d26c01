/*
 * Pager page that shows one promotion's image, loaded with Glide from the PromotionData in its
 * arguments. When the bitmap arrives it is shown, kept, and handed to the listener with its url,
 * so a description screen can reuse it. A tap sends the view and the kept bitmap to the listener.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.network.glide.GlideApp

/**
 * One page of the promotions pager: the promotion's picture; a tap opens its description.
 */
class Promotion2CardFragment : Fragment() {
    /**
     * Optional, and every use is null-safe, so events before it is set are dropped.
     */
    private var listener: CardClickListener? = null
    /**
     * Null until Glide delivers, so an early tap passes null to cardClicked.
     */
    private var bitmap: Bitmap? = null

    interface CardClickListener {
        fun cardClicked(view: View, bitmap: Bitmap?)
        fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap)
    }

    fun setCardClickListener(listener: CardClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requires creation through newInstance; without the argument the cast throws.
        val promotion = arguments?.getSerializable(ARG_PROMOTION) as PromotionData
        return CornerImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener { listener?.cardClicked(it, bitmap) }
            GlideApp.with(this).asBitmap().load(promotion.imageUrl).placeholder(R.drawable.placeholder)
                .into(object : SimpleTarget<Bitmap>() {
                    // Runs on delivery, which may come after a tap has already passed a null
                    // bitmap.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setImageBitmap(resource)
                        bitmap = resource
                        listener?.updateDescriptionImage(promotion.imageUrl, resource)
                    }
                })
        }
    }

    companion object {
        private const val ARG_PROMOTION = "ARG_PROMOTION"

        /**
         * Puts the promotion in the arguments bundle, which PromotionData supports by being
         * Serializable.
         */
        fun newInstance(promotion: PromotionData) = Promotion2CardFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PROMOTION, promotion) }
        }
    }
}
