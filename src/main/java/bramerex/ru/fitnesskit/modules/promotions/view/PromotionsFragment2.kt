/*
 * Shows promotions as a horizontally paged set of cards and opens a description panel when a card
 * is tapped. The presenter supplies the count and the data for each position, and the inner
 * adapter builds one card fragment per position with this fragment as its click listener. On a
 * tap, the panel is filled from the current page's data, and the image grows from the card's
 * rectangle to a full-width header. The close button runs the reverse animation back to the card
 * geometry stored by the last open, and the pager is restored once that animation ends.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.yandex.metrica.YandexMetrica

import kotlinx.android.synthetic.main.promotions2_fragment.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter
import bramerex.ru.fitnesskit.util.CommonUtils
import bramerex.ru.fitnesskit.util.UIUtils

class PromotionsFragment2 : BaseFragment<PromotionsPresenter>(), PromotionsView, Promotion2CardFragment.CardClickListener {

    /**
     * Card geometry recorded by playShowPromotionDescriptionAnimation and read back by
     * playShowPromotionCards, so the image shrinks into the same rectangle it grew from.
     */
    var cardX: Float = 0f
    var cardY: Float = 0f
    var cardWidth: Int = 0
    var cardHeight: Int = 0
    /**
     * Assigned only by playShowPromotionCards; the opening animation keeps its animators in locals
     * and is reached here only through animatorSet.
     */
    var xAnimator: ObjectAnimator? = null
    var yAnimator: ObjectAnimator? = null
    var widthAnimator: ValueAnimator? = null
    var heightAnimator: ValueAnimator? = null
    var animatorSet: AnimatorSet? = null

    override fun getLayoutResource() = R.layout.promotions2_fragment

    override fun initPresenter() {
        // The cast assumes the application object is FitnessKitApp; setView runs here so the
        // presenter has its view before requestData asks it for promotions.
        presenter = (activity?.application as FitnessKitApp).components().promotionsComponents().presenter().presenter()
        presenter.setView(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(PromotionsSettings.TITLE)

        // Keeps two pages on each side of the current one alive; with save disabled, the pager
        // does not restore its own state on recreation.
        requireView().viewPager.setOffscreenPageLimit(2)
        requireView().viewPager.adapter = PromotionsPagerAdapter(childFragmentManager)
        requireView().viewPager.setSaveEnabled(false)

        requireView().closeDescriptionButton.setOnClickListener {
            showPromotionsCards()
        }
    }

    override fun requestData() {
        presenter.requestPromotions()
    }

    override fun updateView() {
        // With zero promotions an error label is shown, but the adapter is still notified so the
        // pager drops to zero pages.
        if (presenter.getPromotionsCount() == 0) {
            addErrorLabel(getString(R.string.promotions_error_text_no_promotions))
        } else {
            removeErrorLabel()
        }

        requireView().viewPager?.adapter?.notifyDataSetChanged()
    }

    override fun cardClicked(view: View, bitmap: Bitmap?) {
        // The data comes from the pager's current item, not from the tapped view, so the tapped
        // card is taken to be the current page.
        val promotionData = presenter.getPromotionData(requireView().viewPager.currentItem)
        setPromotionDescriptionData(promotionData, view, bitmap)
        showPromotionDescription(view)
    }

    /**
     * Applies a late-loaded image only if its URL equals the current page's non-blank URL, so an
     * image that arrives after the user has paged elsewhere is dropped.
     */
    override fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap) {
        if (requireView().viewPager != null) {
            val index = requireView().viewPager.currentItem
            val imageUrlNow = presenter.getPromotionData(index).imageUrl
            if (imageUrlNow != null &&
                    !imageUrlNow.isBlank() &&
                    imageUrlNow == imageUrl) {
                requireView().selectedPromotionImageView.setImageBitmap(bitmap)
            }
        }
    }

    private fun setPromotionDescriptionData(promotionData: PromotionData, view: View, bitmap: Bitmap?) {
        var promotionName = promotionData.name
        // Strips one leading '#': "#Sale" becomes "Sale" and "##Sale" becomes "#Sale".
        if (promotionName.isNotEmpty() && promotionName[0] == '#') {
            promotionName = promotionName.substring(1)
        }
        requireView().selectedPromotionTitle.text = promotionName
        requireView().selectedPromotionDescription.text = promotionData.description
        // Without a URL the button hands off to the presenter's chat action; otherwise it opens
        // the URL with an ACTION_VIEW intent.
        if (promotionData.url.isNullOrEmpty()) {
            requireView().moreButton.text = getString(R.string.promotions_button_text_write_to_chat)
            requireView().moreButton.setOnClickListener {
                presenter.writeToChatClicked(promotionData)
            }
        } else {
            requireView().moreButton.text = getString(R.string.promotions_button_text_more)
            requireView().moreButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(promotionData.url))
                start(intent)
            }
        }
        requireView().shareImageView.setOnClickListener {
            YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS)
            // The message is SHARE_TEXT, a space, the current page's name read at tap time, a
            // newline, then the promotion URL or SHARE_LINK if the URL is null or empty.
            CommonUtils.share(
                    "${PromotionsSettings.SHARE_TEXT} ${presenter.getPromotionData(requireView().viewPager.currentItem).name}\n${if (promotionData.url.isNullOrEmpty()) PromotionsSettings.SHARE_LINK else promotionData.url}",
                    activity)
        }

        // The bitmap may be null here; updateDescriptionImage can fill the image in later.
        requireView().selectedPromotionImageView.setImageBitmap(bitmap)
    }

    private fun showPromotionDescription(view: View) {
        YandexMetrica.reportEvent(MetricaEvent.OPEN_PROMOTION_DESCRIPTION)
        requireView().promotionDescriptionView.visibility = View.VISIBLE
        requireView().viewPager.visibility = View.GONE
        playShowPromotionDescriptionAnimation(view)
    }

    private fun playShowPromotionDescriptionAnimation(view: View) {
        // The start position is built from dimension resources (pager padding plus card margin),
        // not measured from the tapped view.
        cardX = resources.getDimension(R.dimen.promotion2_view_pager_padding_horizontal) + resources.getDimension(R.dimen.promotion2_card_margin_horizontal)
        cardY = resources.getDimension(R.dimen.promotion2_card_margin_top)
        cardHeight = view.height
        cardWidth = view.width
        val screenWidth = UIUtils.getScreenSize(activity).x
        val imageHeight = resources.getDimension(R.dimen.promotion2_description_image_height).toInt()
        // The image is placed and sized over the card before animating, so the first frame matches
        // the card.
        requireView().selectedPromotionImageView.layoutParams.width = cardWidth
        requireView().selectedPromotionImageView.layoutParams.height = cardHeight
        requireView().selectedPromotionImageView.x = cardX
        requireView().selectedPromotionImageView.y = cardY

        // All four animate together: a 300x400 card at (40,24) on a 1080px-wide screen with
        // imageHeight 600 ends as a 1080x600 image at (0,0).
        val xAnimator = ObjectAnimator.ofFloat(requireView().selectedPromotionImageView, "x",0f)
        val yAnimator = ObjectAnimator.ofFloat(requireView().selectedPromotionImageView, "y",0f)
        val widthAnimator = ValueAnimator.ofInt(cardWidth, screenWidth)
        widthAnimator.addUpdateListener {
            setPromotionImageWidth(it.animatedValue as Int)
        }

        val heightAnimator = ValueAnimator.ofInt(cardHeight, imageHeight)
        heightAnimator.addUpdateListener {
            setPromotionImageHeight(it.animatedValue as Int)
        }

        animatorSet = AnimatorSet()
        animatorSet?.play(xAnimator)?.with(yAnimator)?.with(widthAnimator)?.with(heightAnimator)
        animatorSet?.start()
    }

    override fun onDestroyView() {
        xAnimator?.cancel()
        yAnimator?.cancel()
        widthAnimator?.cancel()
        heightAnimator?.cancel()
        // Listeners are removed first because cancelling an AnimatorSet also calls onAnimationEnd,
        // which would otherwise call requireView on a view being torn down.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        super.onDestroyView()
    }

    /**
     * Writing layoutParams back through the setter requests a new layout; mutating the existing
     * object alone would not re-measure the view.
     */
    private fun setPromotionImageHeight(height: Int) {
        val layoutParams = requireView().selectedPromotionImageView.layoutParams
        layoutParams.height = height
        requireView().selectedPromotionImageView.layoutParams = layoutParams
    }

    private fun setPromotionImageWidth(width: Int) {
        val layoutParams = requireView().selectedPromotionImageView.layoutParams
        layoutParams.width = width
        requireView().selectedPromotionImageView.layoutParams = layoutParams
    }

    private fun showPromotionsCards() {
        playShowPromotionCards()
    }

    private fun playShowPromotionCards() {
        val screenWidth = UIUtils.getScreenSize(activity).x
        val imageHeight = resources.getDimension(R.dimen.promotion2_description_image_height).toInt()
        // The description's current scroll offset is added to the target y, so with the panel
        // scrolled by 200 the image ends at cardY + 200.
        val scrollY = requireView().promotionDescriptionScrollView.scrollY

        xAnimator = ObjectAnimator.ofFloat(requireView().selectedPromotionImageView, "x",cardX)
        yAnimator = ObjectAnimator.ofFloat(requireView().selectedPromotionImageView, "y",cardY + scrollY)
        widthAnimator = ValueAnimator.ofInt(screenWidth, cardWidth)
        widthAnimator?.addUpdateListener {
            setPromotionImageWidth(it.animatedValue as Int)
        }

        heightAnimator = ValueAnimator.ofInt(imageHeight, cardHeight)
        heightAnimator?.addUpdateListener {
            setPromotionImageHeight(it.animatedValue as Int)
        }

        val animatorSet = AnimatorSet().also { this.animatorSet = it }
        animatorSet.play(xAnimator).with(yAnimator).with(widthAnimator).with(heightAnimator)
        // Only the end callback restores the card view; a cancelled close leaves the panel as it
        // was.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                requireView().promotionDescriptionView?.visibility = View.GONE
                requireView().viewPager?.visibility = View.VISIBLE
                requireView().selectedPromotionTitle?.text = ""
                requireView().selectedPromotionDescription?.text = ""
                // Resetting the scroll to 0 makes the next open start at the top of the
                // description.
                requireView().promotionDescriptionScrollView?.scrollY = 0
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        animatorSet.start()
    }

    inner class PromotionsPagerAdapter(fragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(fragmentManager) {

        /**
         * FragmentStatePagerAdapter may destroy and later re-request pages, and each new card gets
         * this fragment as its click listener again.
         */
        override fun getItem(position: Int): Fragment {
            val data = presenter.getPromotionData(position)
            val fragment = Promotion2CardFragment.newInstance(data)
            fragment.setCardClickListener(this@PromotionsFragment2)
            return fragment
        }

        // Forces the pager to recreate all pages on notifyDataSetChanged
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Read live from the presenter, so the page count follows its data after each
         * notifyDataSetChanged.
         */
        override fun getCount(): Int {
            return presenter.getPromotionsCount()
        }
    }
}
