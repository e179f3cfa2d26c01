/*
 * Displays the promotions list and expands a released card into a full-screen description. The
 * presenter comes from the application's component graph, requestData asks it for promotions, and
 * updateView pushes its list into the adapter while toggling an empty-state label. Because the
 * fragment is the adapter's listener, card touches drive the press animators and the opening
 * animation, while the close, more and chat buttons lead to closing, openUrl and the presenter.
 * The descriptionAnimation object is the shared state: its inProgress and isOpened flags decide
 * what a release does. While a card is open, the list's layout is suppressed, and closing restores
 * it.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView
import bramerex.ru.fitnesskit.util.UIUtils

class PromotionsFragment3 : BaseFragment<PromotionsPresenter>(), PromotionsView,
    PromotionsAdapter.PromotionCardClickListener {

    /**
     * This stays null until initViewsKotlin runs with a non-null context. Because updateView uses
     * a safe call, an update that arrives earlier is simply dropped.
     */
    private var promotionsAdapter: PromotionsAdapter? = null
    private val descriptionAnimation = OpenCloseDescriptionAnimation()
    /**
     * The press-feedback animators are inflated once and retargeted to whichever card is being
     * touched.
     */
    private var reduceSizeAnim: AnimatorSet? = null
    private var regainSizeAnim: AnimatorSet? = null

    override fun requestData() {
        presenter.requestPromotions()
    }

    override fun getLayoutResource(): Int = R.layout.promotion3_fragment

    override fun initPresenter() {
        // The presenter must be set before initViewsKotlin runs, because the adapter is built from
        // presenter.promotionsList.
        presenter = (activity?.application as FitnessKitApp).components().promotionsComponents().presenter().presenter()
        presenter.setView(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.promotions_title_promotion))
        // The content frame is enlarged here, and onDestroyView shrinks it back and puts the
        // toolbar on top again.
        increaseContentFrameSize()
        context?.let {
            promotionsAdapter = PromotionsAdapter(presenter.promotionsList, this, it)
            reduceSizeAnim = AnimatorInflater.loadAnimator(
                    context,
                    R.animator.reduce_size
            ) as? AnimatorSet
            regainSizeAnim = AnimatorInflater.loadAnimator(
                    context,
                    R.animator.regain_size
            ) as AnimatorSet

            requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView).adapter =
                    promotionsAdapter
            requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView).isVerticalScrollBarEnabled =
                    false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        returnBackContentFrameSize()
        bringToolbarOnTopOfContent()
        descriptionAnimation.clear()
    }

    override fun updateView() {
        // When the count is zero, the label is shown but the list is still passed to the adapter,
        // so old cards are removed as well.
        if (presenter.getPromotionsCount() == 0) {
            addErrorLabel(getString(R.string.promotions_error_text_no_promotions))
        } else {
            removeErrorLabel()
        }
        promotionsAdapter?.setPromotions(presenter.getPromotionsList())
    }

    // Description animation -------------------------------------------------------------------------

    private fun playShowPromotionDescriptionAnimation(view: View) {
        // The height calculation subtracts a float dimension and then truncates. For example, a
        // screen height of 1920 minus a tab bar of 150.5 gives 1769.5, which becomes a maxHeight
        // of 1769. The animation starts below the status bar and spans the full screen width.
        val screenHeight = UIUtils.getScreenSize(activity).y
        val tabBarHeight = resources.getDimension(R.dimen.bottom_tab_bar_height)
        val contentHeight = screenHeight - tabBarHeight

        descriptionAnimation.view = view
        descriptionAnimation.top = UIUtils.getStatusBarHeight(activity)
        descriptionAnimation.maxWidth = UIUtils.getScreenSize(activity).x
        descriptionAnimation.maxHeight = contentHeight.toInt()
        // When the animation starts, the content frame is brought over the toolbar and the toolbar
        // is hidden. When it ends, RecyclerView layout and scroll calls are suppressed, so the
        // list cannot move beneath the expanded card.
        descriptionAnimation.listener = object :
            OpenCloseDescriptionAnimation.AnimationListener {
            override fun onAnimationStart() {
                bringContentFrameOnTopOfToolbar()
                makeToolbarInvisible()
            }

            override fun onAnimationEnd() {
                requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView)
                    .suppressLayout(true)
            }
        }
        descriptionAnimation.startOpening()
    }

    /**
     * Layout is re-enabled before closing starts, so the list can scroll again. The toolbar and
     * its title are then restored.
     */
    private fun playClosePromotionDescriptionAnimation() {
        requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView)
            .suppressLayout(false)
        descriptionAnimation.startClosing()
        bringToolbarOnTopOfContent()
        setToolbarTitle(getString(R.string.promotions_title_promotion))
    }

    override fun touchEvent(v: View, event: MotionEvent, bitmap: Bitmap?, position: Int) {
        Log.d("EVENT", "${event.action}")
        // A press shrinks the card. On release, a description that is already open or animating
        // only restores the card's size; otherwise the touched view is handed to the opening
        // animation instead. A cancel, such as a scroll taking over the gesture, restores the
        // size.
        when(event.action) {
            ACTION_DOWN -> {
                reduceSizeAnim?.setTarget(v.findViewById<CardView>(R.id.card))
                reduceSizeAnim?.start()
            }
            ACTION_UP -> {
                if (descriptionAnimation.inProgress || descriptionAnimation.isOpened) {
                    regainSizeAnim?.setTarget(v.findViewById<CardView>(R.id.card))
                    regainSizeAnim?.start()
                } else {
                    playShowPromotionDescriptionAnimation(v)
                }
            }
            ACTION_CANCEL -> {
                regainSizeAnim?.setTarget(v.findViewById<CardView>(R.id.card))
                regainSizeAnim?.start()
            }
        }
    }

    override fun closeDescriptionClicked() {
        playClosePromotionDescriptionAnimation()
    }

    /**
     * This is reached only for a promotion whose url is non-empty, because the adapter wires
     * moreInfoClicked only in that case.
     */
    override fun moreInfoClicked(promotion: PromotionData) {
        openUrl(promotion.url)
    }

    /**
     * The chat flow is left entirely to the presenter.
     */
    override fun writeToChatClicked(promotion: PromotionData) {
        presenter.writeToChatClicked(promotion)
    }

    override fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap, position: Int) {
        val promotionTag = presenter.getPromotionData(position).imageUrl
        if (promotionTag.isNullOrBlank() || promotionTag != imageUrl) {
        }
    }
}
