/*
 * Button that takes the app-wide Settings colors and a 16sp base text size, and enlarges its text
 * by a multiplier when Settings.BIG_FONT is on. Overriding setTextSize routes every size change
 * through changeFontSize, and setEnabled swaps between the enabled and disabled background
 * drawables.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.util.UIUtils

class DefaultButton : Button {
    /**
     * Scale factor, used only while Settings.BIG_FONT is true.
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

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        this.initBackground()
        this.setTextColor(Settings.PRIMARY_TEXT_COLOR)
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        this.isAllCaps = false
        this.changeFontSize()
    }

    /**
     * Only the enabled drawable is tinted with Settings.COLOR_PRIMARY; the disabled one keeps its
     * own colors.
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

    /**
     * With BIG_FONT on, any size set from outside comes out scaled: 10px with multiplier 1.2
     * becomes 12px.
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        this.changeFontSize()
    }

    fun changeFontSize() {
        if (!Settings.BIG_FONT) return
        // Scales the current pixel size rather than a stored base, so each call multiplies again.
        // Calling super skips the override, so this does not recurse.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize * multiplier)
    }

    fun setMultiplier(multiplier: Float) {
        if (!Settings.BIG_FONT) return

        // Undoes the old multiplier to recover the base size: 24px at 1.2 gives 20px, and setting
        // 1.5 then yields 30px.
        val temp = this.textSize / this.multiplier
        this.multiplier = multiplier
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp * multiplier)
    }
}
