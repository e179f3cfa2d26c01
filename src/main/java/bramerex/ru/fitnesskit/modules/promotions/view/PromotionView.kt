/*
 * Card built in code: an image, a title over it, and a back panel holding the description above an
 * action button. setPromotion fills every part and returns the card to its front each time, so a
 * reused view never keeps the previous card's flipped state. flipCard toggles the back panel of
 * whichever view it receives.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.network.glide.GlideApp

/**
 * A promotion card: the front shows the picture and name, the flipped side the description and a
 * button to the promotion's page.
 */
class PromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = TextView(context).apply { gravity = Gravity.BOTTOM }
    private val description = TextView(context)
    private val actionButton = Button(context).apply { setText(R.string.promotions_button_text_more) }
    /**
     * Starts hidden; zero height with weight 1 gives the description all the space the button
     * leaves.
     */
    private val back = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        setBackgroundResource(android.R.color.white)
        addView(description, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(actionButton)
    }

    /**
     * Added in this order, so the back panel covers the title, which lies over the image.
     */
    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(back, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPromotion(promotion: PromotionData) {
        back.visibility = View.GONE
        // Info cards show a fixed string from PromotionsSettings, because their name is empty.
        title.text = if (promotion.isInfoPromotion) context.getString(PromotionsSettings.INFO_CARD_FRONT) else promotion.name
        description.text = promotion.description
        // Also hidden on info cards, whose url stays null.
        actionButton.visibility = if (promotion.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        GlideApp.with(context).load(promotion.imageUrl).placeholder(R.drawable.placeholder).into(image)
    }

    /**
     * Acts on the passed view, not on this one, and that view may be any card.
     */
    fun flipCard(view: PromotionView) {
        view.back.visibility = if (view.back.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun setActionListener(listener: View.OnClickListener) = actionButton.setOnClickListener(listener)
}
