/*
 * Expands a promotion card in a list into a tall, full-width description panel and collapses it
 * back, running about ten ValueAnimators in parallel inside one AnimatorSet with a shared
 * interpolator and duration. Most opening animators save the value they start from into a private
 * field, such as the width, height, margins, corner radius or y position. The matching closing
 * animator then animates back to that saved value, so startClosing only restores correctly after
 * startOpening has run on the same view. The caller must set view, maxWidth, maxHeight and top
 * before opening. The inProgress flag makes a start call a no-op while the other animation is
 * still running.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.BlockableScrollView
import bramerex.ru.fitnesskit.ui.DefaultButton
import kotlin.math.abs

class OpenCloseDescriptionAnimation {
    /**
     * Target width of the card and image when opened; the image height follows from its aspect
     * ratio.
     */
    var maxWidth: Int = 0
    var maxHeight: Int = 0
    /**
     * Window y the opened card ends at; the opened card height is maxHeight - top, so it spans
     * from top down to maxHeight.
     */
    var top: Int = 0
    /**
     * Must be assigned before startOpening or startClosing, since every animator reads it; all
     * child views are looked up from it by id on each frame.
     */
    lateinit var view: View // root
    var listener: AnimationListener? = null
    /**
     * Set when a start method begins and cleared in onAnimationEnd; while true, both start methods
     * return at once.
     */
    var inProgress = false
    var isOpened = false
    /**
     * The fields from here to the end of the list are snapshots taken by the opening animators,
     * and the closing animators animate back to them.
     */
    private var position = 0F
    private var height = 0
    private var width = 0
    private var cornerRadius = 0F
    private var horizontalMargin = 0
    private var titleTopMargin: Float = 0F
    private var descriptionBottomMargin: Int = 0
    private var viewBottomMargin: Int = 0
    private var titleBottomMargin: Int = 0

    companion object {
        /**
         * AnimatorSet duration in milliseconds; moveToTop also animates over an integer range of
         * 0..300.
         */
        const val DURATION = 300
    }

    /**
     * Opening reports both start and end; closing reports only cancellation.
     */
    interface AnimationListener {
        fun onAnimationStart()
        fun onAnimationEnd()
    }

    /**
     * Reassigning layoutParams makes the view request a new layout, so each size change shows on
     * the next frame.
     */
    private fun setSize(view: View, width: Int, height: Int) {
        val lp = view.layoutParams
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }

    private fun setWidth(view: View, width: Int) {
        val lp = view.layoutParams
        lp.width = width
        view.layoutParams = lp
    }

    private fun setHeight(view: View, height: Int) {
        val lp = view.layoutParams
        lp.height = height
        view.layoutParams = lp
    }

    /**
     * The cast requires the view to sit in a ConstraintLayout; the same value is applied to the
     * left and right sides.
     */
    private fun setHorizontalMargin(view: View, value: Int) {
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.rightMargin = value
        lp.leftMargin = value
        view.layoutParams = lp
    }

    private fun setTopMargin(view: View, value: Int) {
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = value
        view.layoutParams = lp
    }

    /**
     * Only RecyclerView and ConstraintLayout params are changed; any other type is reassigned as
     * it was, so the margin stays the same.
     */
    private fun setBottomMargin(view: View, value: Int) {
        val lp = view.layoutParams
        if (lp is RecyclerView.LayoutParams) {
            lp.bottomMargin = value
        } else if (lp is ConstraintLayout.LayoutParams) {
            lp.bottomMargin = value
        }
        view.layoutParams = lp
    }

    /**
     * The title's current left edge stands in for its start margin and is saved in
     * horizontalMargin, so decreaseHorizontalMargin can return to it; the title and description
     * move together.
     */
    private fun increaseHorizontalMargin(): Animator {
        val destination = view.resources.getDimension(R.dimen.promotion3_description_horizontal_margin)
        horizontalMargin = view.findViewById<TextView>(R.id.title).left
        return ValueAnimator.ofInt(view.findViewById<TextView>(R.id.title).left, destination.toInt()).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setHorizontalMargin(view.findViewById<TextView>(R.id.title), value)
                setHorizontalMargin(view.findViewById<TextView>(R.id.description), value)
            }
        }
    }

    /**
     * Starts from the title's current left edge, not from the opening target, so it also works
     * when opening ended somewhere other than that target.
     */
    private fun decreaseHorizontalMargin(): Animator {
        return ValueAnimator.ofInt(view.findViewById<TextView>(R.id.title).left, horizontalMargin).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setHorizontalMargin(view.findViewById<TextView>(R.id.title), value)
                setHorizontalMargin(view.findViewById<TextView>(R.id.description), value)
            }
        }
    }

    /**
     * The start margin is stored as a Float in titleTopMargin and converted back to Int both here
     * and in decreaseTitleTopMargin.
     */
    private fun increaseTitleTopMargin(): Animator {
        val destination = view.resources.getDimension(R.dimen.promotion3_title_top_margin)
        val title = view.findViewById<TextView>(R.id.title)
        titleTopMargin = (title.layoutParams as ConstraintLayout.LayoutParams).topMargin.toFloat()
        return ValueAnimator.ofInt(titleTopMargin.toInt(), destination.toInt()).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setTopMargin(view.findViewById<TextView>(R.id.title), value)
            }
        }
    }

    private fun decreaseTitleTopMargin(): Animator {
        val destination = titleTopMargin
        val title = view.findViewById<TextView>(R.id.title)
        return ValueAnimator.ofInt(
                (title.layoutParams as ConstraintLayout.LayoutParams).topMargin,
                destination.toInt()
        ).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setTopMargin(view.findViewById<TextView>(R.id.title), value)
            }
        }
    }

    private fun increaseTitleBottomMargin(): Animator {
        val destination = view.resources.getDimension(R.dimen.promotion3_title_bottom_margin)
        val title = view.findViewById<TextView>(R.id.title)
        titleBottomMargin = (title.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        return changeViewBottomMargin(view.findViewById<TextView>(R.id.title), titleBottomMargin, destination.toInt())
    }

    /**
     * The root must be a RecyclerView item, because of the cast; its bottom margin before opening
     * is kept in viewBottomMargin.
     */
    private fun increaseBottomMargin(): Animator {
        val destination = view.resources.getDimension(R.dimen.promotion3_bottom_margin)
        viewBottomMargin = (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
        return changeViewBottomMargin(view, viewBottomMargin, destination.toInt())
    }

    private fun decreaseBottomMargin(): Animator {
        val destination = viewBottomMargin
        return ValueAnimator.ofInt((view.layoutParams as RecyclerView.LayoutParams).bottomMargin, destination).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                val lp = view.layoutParams as RecyclerView.LayoutParams
                lp.bottomMargin = value
                view.layoutParams = lp
            }
        }
    }

    private fun increaseDescriptionBottomMargin(): Animator {
        val destination = view.resources.getDimension(R.dimen.promotion3_description_bottom_margin)
        val description = view.findViewById<TextView>(R.id.description)
        descriptionBottomMargin = (description.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        return changeViewBottomMargin(
                view.findViewById<TextView>(R.id.description),
                descriptionBottomMargin,
                destination.toInt()
        )
    }

    /**
     * Used by the title, description and root; setBottomMargin picks the params type on each
     * frame.
     */
    private fun changeViewBottomMargin(view: View, start: Int, end: Int): Animator {
        return ValueAnimator.ofInt(start, end).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setBottomMargin(view, value)
            }
        }
    }

    private fun decreaseTitleBottomMargin(): Animator {
        val bottomMargin =
                (view.findViewById<TextView>(R.id.title).layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        return changeViewBottomMargin(view.findViewById<TextView>(R.id.title), bottomMargin, titleBottomMargin)
    }


    private fun decreaseDescriptionBottomMargin(): Animator {
        val bottomMargin =
                (view.findViewById<TextView>(R.id.description).layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        return changeViewBottomMargin(view.findViewById<TextView>(R.id.description), bottomMargin, descriptionBottomMargin)
    }

    /**
     * The card's measured width before opening is saved in width and restored by
     * decreaseWidthFullScreen; the views must already be measured.
     */
    private fun increaseWidthFullScreen(): Animator {
        width = view.findViewById<CardView>(R.id.card).measuredWidth
        return ValueAnimator.ofInt(width, maxWidth).apply {
            // k is the image's height-to-width ratio, so the image keeps its proportions while
            // growing; for example, a 300x150 image gives k = 0.5, so at width 1080 its height is
            // 540.
            val k =
                    view.findViewById<ImageView>(R.id.imageView).measuredHeight.toFloat() /
                            view.findViewById<ImageView>(R.id.imageView).measuredWidth.toFloat()
            addUpdateListener {
                val value = it.animatedValue as Int
                val newHeight = (value * k).toInt()
                setWidth(view.findViewById<CardView>(R.id.card), value)
                setSize(view.findViewById<ImageView>(R.id.imageView), value, newHeight)
            }
        }
    }

    private fun decreaseWidthFullScreen(): Animator {
        return ValueAnimator.ofInt(maxWidth, width).apply {
            val k =
                    view.findViewById<ImageView>(R.id.imageView).measuredHeight.toFloat() /
                            view.findViewById<ImageView>(R.id.imageView).measuredWidth.toFloat()
            addUpdateListener {
                val value = it.animatedValue as Int
                val newHeight = (value * k).toInt()
                setWidth(view.findViewById<CardView>(R.id.card), value)
                setSize(view.findViewById<ImageView>(R.id.imageView), value, newHeight)
            }
        }
    }

    /**
     * Saves the measured card height; the card grows to maxHeight - top, for example 1920 - 100 =
     * 1820.
     */
    private fun increaseHeightFullScreen(): Animator {
        height = view.findViewById<CardView>(R.id.card).measuredHeight
        return ValueAnimator.ofInt(height, maxHeight - top).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setHeight(view.findViewById<CardView>(R.id.card), value)
            }
        }
    }

    private fun decreaseHeightFullScreen(): Animator {
        return ValueAnimator.ofInt(view.findViewById<CardView>(R.id.card).measuredHeight, height).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setHeight(view.findViewById<CardView>(R.id.card), value)
            }
        }
    }

    /**
     * Saves the current radius in cornerRadius so that addCornerRadius can round the corners again
     * when closing.
     */
    private fun removeCornerRadius(): Animator {
        cornerRadius = view.findViewById<CardView>(R.id.card).radius
        return ValueAnimator.ofFloat(view.findViewById<CardView>(R.id.card).radius, 0F).apply {
            addUpdateListener {
                view.findViewById<CardView>(R.id.card).radius = it.animatedValue as Float
            }
        }
    }

    private fun addCornerRadius(): Animator {
        return ValueAnimator.ofFloat(view.findViewById<CardView>(R.id.card).radius, cornerRadius).apply {
            addUpdateListener {
                view.findViewById<CardView>(R.id.card).radius = it.animatedValue as Float
            }
        }
    }

    /**
     * Animates from the root's scaleX to 1 but applies the value to the card; no scale is saved,
     * so closing leaves the card at scale 1.
     */
    private fun removeScale(): Animator {
        return ValueAnimator.ofFloat(view.scaleX, 1F).apply {
            addUpdateListener {
                view.findViewById<CardView>(R.id.card).apply {
                    scaleX = it.animatedValue as Float
                    scaleY = it.animatedValue as Float
                }
            }
        }
    }

    /**
     * Returns the root to the y that moveToTop saved in position.
     */
    private fun moveBack(): Animator {
        return ValueAnimator.ofFloat(view.y, position).apply {
            addUpdateListener {
                view.y = it.animatedValue as Float
            }
        }
    }

    /**
     * Scrolls the description back to the top so the card closes showing its beginning.
     */
    private fun scrollBack(): Animator {
        return ValueAnimator.ofInt(view.findViewById<BlockableScrollView>(R.id.scrollView).scrollY, 0).apply {
            addUpdateListener {
                view.findViewById<BlockableScrollView>(R.id.scrollView).scrollY = it.animatedValue as Int
            }
        }
    }


    /**
     * Uses the root's screen y as the starting point; diff converts screen positions into the
     * parent-relative coordinates that view.y takes.
     */
    private fun moveToTop(): Animator {
        val point = IntArray(2)
        view.getLocationOnScreen(point)
        val cardTopPosition = point[1].toFloat()
        position = view.y
        val parentTopPosition = point[1].toFloat()
        val diff = parentTopPosition - view.y

        val topOffset = view.resources.getDimension(R.dimen.promotion3_description_top_offset)

        // Two linear segments: first move up past the top, then come back to the final offset
        val k1 = -cardTopPosition / 150
        val b1 = cardTopPosition
        // With a screen y of 600, a topOffset of 30 and a top of 50: k1 = -4, so x = 630 / 4 =
        // 157.5, where the first line reaches a screen y of -30. Then k2 = 80 / 142.5 ≈ 0.561 and
        // b2 makes the second line end at screen y 50 when value = 300. Both lines give the same y
        // at x, so the motion has no jump.
        val k2 = abs((topOffset + top) / (300 - (-(topOffset + cardTopPosition) / k1)))
        val b2 = -k2 * 300

        val x = (-(topOffset + cardTopPosition) / k1)

        // The value is a progress step, not a pixel; the AnimatorSet's interpolator reshapes it
        // like the other animators.
        return ValueAnimator.ofInt(0, 300).apply {

            addUpdateListener {
                val value = (it.animatedValue as Int).toFloat()
                // Before x the card follows the upward line past the top; after x it follows the
                // line that settles at top.
                if (value < x) {
                    view.y = k1 * value + b1 - diff
                } else {
                    view.y = k2 * value + b2 - diff + top
                }
            }
        }
    }

    /**
     * The root's window y minus its y is the parent's window top. Subtracting top gives how far
     * the parent sits below the target, so setting view.y to the negative of this places the root
     * at window y top.
     */
    private fun getResultTopOffset(): Float {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1] - view.y - top
    }

    /**
     * Ignored while an animation runs, and it also runs when isOpened is already true.
     */
    fun startOpening() {
        if (inProgress) return
        inProgress = true
        // Read before any animator moves the view, because the formula depends on the root's
        // current position.
        val topOffset = getResultTopOffset()

        AnimatorSet().apply {
            play(moveToTop())
                    .with(increaseWidthFullScreen())
                    .with(increaseHeightFullScreen())
                    .with(increaseHorizontalMargin())
                    .with(increaseTitleTopMargin())
                    .with(increaseTitleBottomMargin())
                    .with(increaseBottomMargin())
                    .with(increaseDescriptionBottomMargin())
                    .with(removeCornerRadius())
                    .with(removeScale())
            interpolator = AccelerateDecelerateInterpolator()
            duration = DURATION.toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd()
                    // Sets the final position exactly once the set ends, using the offset taken
                    // before the animation.
                    view.y = -topOffset
                    view.findViewById<DefaultButton>(R.id.moreButton).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.closeDescriptionButton).visibility = View.VISIBLE
                    inProgress = false
                    isOpened = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    listener?.onAnimationEnd()
                }

                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart()
                    // Lifts the line limit and enables scrolling at the start, so the full
                    // description is laid out while the card grows.
                    view.findViewById<TextView>(R.id.description).maxLines = Int.MAX_VALUE
                    view.findViewById<BlockableScrollView>(R.id.scrollView).enableScroll()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Reverses startOpening using the snapshots it saved; if called without a prior opening, those
     * fields still hold their initial zeros.
     */
    fun startClosing() {
        if (inProgress) return
        inProgress = true
        AnimatorSet().apply {
            play(moveBack())
                    .with(decreaseWidthFullScreen())
                    .with(decreaseHeightFullScreen())
                    .with(decreaseHorizontalMargin())
                    .with(decreaseTitleTopMargin())
                    .with(decreaseTitleBottomMargin())
                    .with(decreaseBottomMargin())
                    .with(decreaseDescriptionBottomMargin())
                    .with(addCornerRadius())
                    .with(scrollBack())
            interpolator = AccelerateDecelerateInterpolator()
            duration = DURATION.toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    view.findViewById<BlockableScrollView>(R.id.scrollView).disableScroll()
                    // Scrolling is turned off and the two-line limit is restored only after the
                    // collapse, so the text is not cut off while it shrinks.
                    view.findViewById<TextView>(R.id.description).maxLines = 2
                    inProgress = false
                    isOpened = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    listener?.onAnimationEnd()
                }

                override fun onAnimationStart(animation: Animator) {
                    view.findViewById<DefaultButton>(R.id.moreButton).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.closeDescriptionButton).visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Resets only the flags; the views and the saved snapshots are left as they are.
     */
    fun clear() {
        isOpened = false
        inProgress = false
    }
}
