/*
 * Shows three checkbox options, each filled from one entry of a SelectorItem with an image on top
 * and a title. Each option gets a tint and a Paris style for the selected or deselected look. A
 * click passes the option's index to ClickListener. The look only changes when initialize runs
 * again.
 */
package bramerex.ru.fitnesskit.ui.components.views.surgut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.paris.extensions.style
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.SelectorItem

class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The order first, second, third gives the index used for item.items[index] and for the
     * listener. item.items needs at least three entries.
     */
    private val items: List<CheckBox>

    init {
        LayoutInflater.from(context).inflate(R.layout.selector_view, this)
        items = listOf(
            this.findViewById(R.id.first),
            this.findViewById(R.id.second),
            this.findViewById(R.id.third)
        )
    }

    /**
     * Can be called again with new state. Each call rebinds the drawables and text and replaces
     * the click listeners. With a null listener, clicks do nothing.
     */
    fun initialize(item: SelectorItem, listener: ClickListener?) {
        items.forEachIndexed { index, button ->
            val view = item.items[index]
            // The drawable goes in the top slot at its intrinsic size; setSelected and
            // setDeselected tint compoundDrawables[1], the top drawable, so it must stay in that
            // position.
            button.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(view.image, null), null, null)
            button.text = view.title
            if (view.isSelected) {
                setSelected(button)
            } else {
                setDeselected(button)
            }
            button.setOnClickListener {
                // Only the index is reported. The caller updates the SelectorItem and calls
                // initialize again to show the change.
                listener?.clicked(index)
            }
        }
    }

    /**
     * Tints the top drawable with the dayBlackNightWhite color, then applies the clicked text
     * style through Paris's style extension.
     */
    private fun setSelected(compoundButton: CompoundButton) {
        DrawableCompat.setTint(compoundButton.compoundDrawables[1], ContextCompat.getColor(compoundButton.context,
            R.color.dayBlackNightWhite
        ))
        (compoundButton as TextView).style(R.style.ItemClickedTimetableFilter)
    }

    /**
     * Mirror of setSelected, using the grey tint and the plain filter style.
     */
    private fun setDeselected(compoundButton: CompoundButton) {
        DrawableCompat.setTint(compoundButton.compoundDrawables[1], ContextCompat.getColor(compoundButton.context,
            R.color.textDayGrey500NightGrey400
        ))
        (compoundButton as TextView).style(R.style.ItemTimetableFilter)
    }

    /**
     * The caller implements this to receive the 0 to 2 index of the tapped option.
     */
    interface ClickListener {
        fun clicked(index: Int)
    }
}
