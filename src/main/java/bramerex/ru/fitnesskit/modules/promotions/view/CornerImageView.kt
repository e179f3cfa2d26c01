/*
 * ImageView that clips its content to a rounded rectangle of its full size with 8 dp corners.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Image view with rounded corners.
 */
class CornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            // Reads width and height at call time, so the shape follows resizes.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, UIUtils.convertDpToPixel(8f))
        }
        // Without this the outline only shapes the shadow, and the image corners stay square.
        clipToOutline = true
    }
}
