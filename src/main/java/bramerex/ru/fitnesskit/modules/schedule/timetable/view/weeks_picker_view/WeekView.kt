/*
 * Draws a horizontal row of day cells, one per entry in the week-day names array, each labelled
 * with its weekday name and day of the month counted from a start date. configure reuses or
 * creates the cells, relabels them, clears any highlight and can highlight one cell. Tapping a
 * cell moves the highlight to it and reports its index to dayClickListener. The highlight's look
 * depends on Settings.DESIGN and the colours in ScheduleSettings, and the last three entries of
 * the names array get their own fixed text colours.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.util.Calendar
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings
import bramerex.ru.fitnesskit.ui.ChangeFontTextView
import bramerex.ru.fitnesskit.ui.setBackgroundColoredDrawable

class WeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    var dayClickListener: DayClickListener? = null
    var changeClubListener: ChangeClubListener? = null

    private val weekDays = resources.getStringArray(R.array.schedule_timetable_week_days)

    /**
     * Three ARGB colours, black at falling opacity (alpha 0x99, 0x80, 0x4D), used in order for the
     * last three entries of weekDays.
     */
    private val dayTextColor = arrayOf(
        0x99000000.toInt(), 0x80000000.toInt(), 0x4D000000
    )

    init {
        initialize()
    }

    fun initialize() {
        orientation = HORIZONTAL
        // getMondayDate returns the Monday of the current week, so the first day shown is Monday.
        configure(getMondayDate())
    }

    private fun initDayView(dayView: WeeksPickerViewItem, topText: String, bottomText: String) {
        dayView.setTopText(topText)
        dayView.setBottomText(bottomText)
        // Cells are matched by their name text against the last three array entries; with seven
        // names these are indices 4, 5 and 6, and other cells keep their existing colour.
        if (topText == weekDays[weekDays.size - 3]) {
            dayView.setTextColor(dayTextColor[0])
        } else
            if (topText == weekDays[weekDays.size - 2]) {
                dayView.setTextColor(dayTextColor[1])
            } else
                if (topText == weekDays[weekDays.size - 1]) {
                    dayView.setTextColor(dayTextColor[2])
                }
        // A zero width with weight 1 shares the row's width equally among all cells.
        val params: LayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        params.weight = 1f
        dayView.layoutParams = params
    }

    /**
     * startDate is mutated: it moves forward one day per cell, so afterwards it points one day
     * past the last cell. For example, starting on the 30th of a 31-day month gives labels 30, 31,
     * 1, 2 and so on, since Calendar.add rolls the month over.
     */
    fun configure(startDate: Calendar, selectedDay: Int? = null) {
        for (i in weekDays.indices) {
            val day: String = weekDays.get(i)
            val dayView: WeeksPickerViewItem = getDayView(i)
            initDayView(dayView, day, startDate.get(Calendar.DATE).toString())
            startDate.add(Calendar.DATE, 1)
        }
        removeSelection()
        if (selectedDay != null) {
            addSelection(selectedDay)
        }
    }

    /**
     * A child already at this index is reused, otherwise a new cell is appended; configure walks
     * indices in ascending order, so each child's index equals its day index.
     */
    private fun getDayView(day: Int): WeeksPickerViewItem {
        return if (childCount > day) {
            getChildAt(day) as WeeksPickerViewItem
        } else {
            val item = createDayItem(day)
            addView(item)
            item
        }
    }

    private fun createDayItem(day: Int): WeeksPickerViewItem {
        val item = WeeksPickerViewItem(context)
        item.setOnClickListener(
            object : OnClickListener {
                override fun onClick(v: View?) {
                    // Clearing every cell first leaves exactly one highlighted cell.
                    removeSelection()
                    addSelection(day)
                    if (dayClickListener != null) {
                        dayClickListener!!.onClick(day)
                    }

                }
            }
        )
        return item
    }

    private fun addSelection(day: Int) {
        // The safe cast lets an index with no matching cell be ignored rather than throw.
        val item = getChildAt(day) as? WeeksPickerViewItem
        if (item != null) {
            if (Settings.DESIGN == TypeDesign.SURGUT) {
                item.findViewById<LinearLayout>(R.id.weekPickerBack).setBackgroundColoredDrawable(
                    R.drawable.weeks_picker_item_background_v2,
                    ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR
                )
                item.findViewById<ChangeFontTextView>(R.id.day)
                    .setTextColor(ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR)
                item.findViewById<ChangeFontTextView>(R.id.weekDay)
                    .setTextColor(ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR)
            } else {
                item.findViewById<ChangeFontTextView>(R.id.day).setBackgroundColoredDrawable(
                    R.drawable.weeks_picker_item_background,
                    ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR)
                item.findViewById<ChangeFontTextView>(R.id.day)
                    .setTextColor(ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR)
            }
        }
    }

    private fun removeSelection() {
        val count = childCount
        for (i in 0 until count) {
            val item = getChildAt(i) as? WeeksPickerViewItem
            if (item != null) {
                if (Settings.DESIGN == TypeDesign.SURGUT) {
                    item.findViewById<LinearLayout>(R.id.weekPickerBack)
                        .setBackgroundResource(0)
                    item.findViewById<ChangeFontTextView>(R.id.day)
                        .setTextColor(ContextCompat.getColor(context, R.color.screen_text_color))
                    item.findViewById<ChangeFontTextView>(R.id.weekDay)
                        .setTextColor(ContextCompat.getColor(context, R.color.schedule_item_week_day_color))
                } else {
                    item.findViewById<ChangeFontTextView>(R.id.day).setBackgroundResource(0)
                    // In the non-SURGUT design the special colours go by child position, meaning
                    // the last three indices, while every other cell gets the default day text
                    // colour.
                    if (i == weekDays.size-3) {
                        item.setTextColor(dayTextColor[0])
                    } else
                    if (i == weekDays.size-2) {
                        item.setTextColor(dayTextColor[1])
                    } else
                    if (i == weekDays.size-1) {
                        item.setTextColor(dayTextColor[2])
                    } else {
                        item.findViewById<ChangeFontTextView>(R.id.day)
                            .setTextColor(ContextCompat.getColor(context, R.color.schedule_item_text_color))
                    }
                }
            }
        }
    }

    private fun getMondayDate(): Calendar {
        val instance = Calendar.getInstance()
        // Calendar.SUNDAY is 1 and MONDAY is 2, and adding 7 keeps the value non-negative. A
        // Wednesday (4) gives (4-2+7)%7 = 2 days back, and a Sunday (1) gives 6 days back to the
        // previous Monday.
        val offset = (instance.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
        instance.add(Calendar.DATE, -offset)
        return instance
    }

    interface DayClickListener {
        abstract fun onClick(day: Int)
    }

    interface ChangeClubListener {
        abstract fun onClick()
    }
}
