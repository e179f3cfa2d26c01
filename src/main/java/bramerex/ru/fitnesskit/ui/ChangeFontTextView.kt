package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import bramerex.ru.fitnesskit.app.dagger.Settings

/** A text view whose text grows by 1.2 when the settings ask for a big font. */
class ChangeFontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        changeFontSize()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        changeFontSize()
    }

    private fun changeFontSize() {
        if (Settings.BIG_FONT) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.2f)
    }
}
