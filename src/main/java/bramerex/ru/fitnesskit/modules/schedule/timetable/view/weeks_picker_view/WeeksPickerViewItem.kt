/*
 * Displays one day cell in the week picker: a week day text above a day text, both sharing one
 * color. The layout is chosen by the configured design.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import kotlinx.android.synthetic.main.weeks_picker_view_item.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings

class WeeksPickerViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init{
        val inflater = LayoutInflater.from(context)

        // Both layouts must define weekDay and day, since the setters use those ids.
        if(Settings.DESIGN == TypeDesign.SURGUT)
            inflater.inflate(R.layout.weeks_picker_view_item_v2, this)
        else
            inflater.inflate(R.layout.weeks_picker_view_item, this)

        applyAttributes(attrs)
    }

    fun setTextColor(color: Int) {
        weekDay.setTextColor(color)
        day.setTextColor(color)
    }

    fun setTopText(text: String?) {
        // A null text clears the label rather than leaving the old value.
        weekDay.text = text ?: ""
    }

    fun setBottomText(text: String?) {
        day.text = text ?: ""
    }

    private fun applyAttributes(attrs: AttributeSet?) {

    }
}
