/*
 * Composite button built from an inflated layout that holds an icon and a title, tinted from
 * Settings. The constructor inflates the layout into itself, sets and tints the background, then
 * reads the icon and title attributes from XML. Later, changeButtonStateOrType swaps the
 * background for one of three states.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.util.UIUtils

class DefaultIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Values accepted by changeButtonStateOrType; any other value leaves the background as it is.
     */
    companion object {
        const val BUTTON_TYPE_ENABLE = 0
        const val BUTTON_TYPE_DISABLE = 1
        const val BUTTON_TYPE_CANCEL = 2
    }

    /**
     * Inflating with attachToRoot true returns the root, so this refers to this layout itself and
     * its background is the one just set.
     */
    private var view: View?


    init {
        view = LayoutInflater.from(context).inflate(R.layout.icon_button_view, this, true)

        setBackgroundResource(R.drawable.default_icon_button_background)

        UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, view?.background)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val context = this.context

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DefaultIconButton, 0, 0)

        try {
            // -1 marks a missing icon attribute, which leads to a null drawable.
            val drawableResourceId = a.getResourceId(R.styleable.DefaultIconButton_icon, -1)
            val drawable = if (drawableResourceId != -1) AppCompatResources.getDrawable(context, drawableResourceId) else null
            val title = a.getString(R.styleable.DefaultIconButton_title)

            // A missing title clears the text, while a null icon keeps whatever the layout already
            // shows.
            setButtonTitle(title)
            setButtonIcon(drawable)
        } finally {
            a.recycle()
        }
    }

    fun setButtonIcon(ic: Drawable?) {
        ic?.run {
            findViewById<ImageView>(R.id.icon).setImageDrawable(ic)
            // The icon is tinted with the same text color as the title.
            findViewById<ImageView>(R.id.icon).setColorFilter(Settings.PRIMARY_TEXT_COLOR)
        }
    }

    fun setButtonTitle(title: String?) {
        findViewById<TextView>(R.id.iconButtonText).text = title
        findViewById<TextView>(R.id.iconButtonText).setTextColor(Settings.PRIMARY_TEXT_COLOR)
    }

    fun getButtonText(): String {
        return findViewById<TextView>(R.id.iconButtonText).text.toString()
    }

    fun changeButtonStateOrType(buttonType: Int) {
        when (buttonType) {
            BUTTON_TYPE_ENABLE -> {
                // Only the enabled background is tinted with the primary color, as in the
                // constructor.
                setBackgroundResource(R.drawable.default_icon_button_background_enabled)
                UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, view?.background)
            }
            BUTTON_TYPE_DISABLE -> {
                setBackgroundResource(R.drawable.default_icon_button_background_disabled)
            }
            BUTTON_TYPE_CANCEL -> {
                setBackgroundResource(R.drawable.default_icon_button_background_cancel)
            }
        }
    }
}
