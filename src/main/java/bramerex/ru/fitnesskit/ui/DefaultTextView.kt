/*
 * AppCompatTextView styled like DefaultButton: it uses the button background drawables, Settings
 * colors and a 16sp base size, and scales its text by a multiplier when Settings.BIG_FONT is on.
 * Every setTextSize call passes through changeFontSize.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.util.UIUtils

class DefaultTextView : AppCompatTextView {
    /**
     * Used only while Settings.BIG_FONT is true; setMultiplier is the only place that changes it.
     */
    private var multiplier = 1.2f

    constructor(context: Context?) : super(context) {
        this.initBackground()
        this.setTextColor(Settings.PRIMARY_TEXT_COLOR)
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        this.isAllCaps = false
        this.changeFontSize()
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        this.initBackground()
        this.setTextColor(Settings.PRIMARY_TEXT_COLOR)
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        this.isAllCaps = false
        this.changeFontSize()
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initBackground()
        this.setTextColor(Settings.PRIMARY_TEXT_COLOR)
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        this.isAllCaps = false
        this.changeFontSize()
    }

    /**
     * The enabled state gets the tinted enabled drawable and the disabled state gets the plain
     * disabled one; setEnabled reruns this.
     */
    private fun initBackground() {
        if (this.isEnabled) {
            this.setBackgroundResource(R.drawable.default_button_background_enabled)
            UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, this.background)
        } else {
            this.setBackgroundResource(R.drawable.default_button_background_disabled)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.initBackground()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        this.changeFontSize()
    }

    fun changeFontSize() {
        if (!Settings.BIG_FONT) return
        // Multiplies the current pixel size, so repeated calls compound: 12px becomes 14.4px, then
        // about 17.3px.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize * multiplier)
    }

    fun setMultiplier(multiplier: Float) {
        if (!Settings.BIG_FONT) return

        // Divides out the old factor first: 36px at 1.2 is a 30px base, so a new factor of 1.0
        // restores 30px.
        val temp = this.textSize / this.multiplier
        this.multiplier = multiplier
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp * multiplier)
    }

}
