/*
 * ScrollView that starts with touch scrolling turned off and its vertical scrollbar hidden.
 * enableScroll and disableScroll flip one flag, and both touch handlers read it.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class BlockableScrollView : ScrollView {
    /**
     * Starts true, and each constructor sets it again, so scrolling stays off until enableScroll
     * is called.
     */
    private var isBlocked: Boolean = true

    constructor(context: Context?) : super(context) {
        isVerticalScrollBarEnabled = false
        isBlocked = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isVerticalScrollBarEnabled = false
        isBlocked = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isVerticalScrollBarEnabled = false
        isBlocked = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        isVerticalScrollBarEnabled = false
        isBlocked = true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isBlocked) {
            // Returning false leaves the touch unconsumed, so this view does not scroll from it.
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The non-short-circuit and still runs ScrollView's own interception every time, but
        // interception is reported only while blocked.
        return super.onInterceptTouchEvent(ev) and isBlocked
    }

    fun disableScroll() {
        isBlocked = true
    }

    fun enableScroll() {
        isBlocked = false
    }
}
