/*
 * Shows a pager of weeks with a month label, and keeps which day is selected as one day number so
 * it can be saved and restored with the view's state. A WeeksAdapter holds the days and the
 * selected week and day; the ViewPager2 shows one page per week, and a page-change callback
 * updates the month label. configure() replaces the adapter, so the day click listener should be
 * set after configure(), because a listener set before it stays on the replaced adapter.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import java.util.Date

import kotlinx.android.synthetic.main.weeks_picker_view.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings
import bramerex.ru.fitnesskit.util.MonthStandaloneNameFormatter

class WeeksPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var weeksAdapter: WeeksAdapter

    init{
        // Placeholder adapter with today as both dates, so the field is never unset before
        // configure() supplies the real range.
        weeksAdapter = WeeksAdapter(context, Date(), Date())
        // Inflation must come first: initTodayView and initMonthName use views from the inflated
        // layout.
        inflate()

        if(Settings.DESIGN == TypeDesign.OLD)
            initTodayView()

        initMonthName()
    }

    /**
     * Saves the flattened day number from getSelectedDay(); onRestoreInstanceState passes it back
     * through selectDay().
     */
    override fun onSaveInstanceState() = State(getSelectedDay(), super.onSaveInstanceState())

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if(savedState is State) {
            selectDay(savedState.dayNumber)

            super.onRestoreInstanceState(savedState.superState)
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    fun getSelectedDay(): Int {
        // Flattens the selection to days from the first page: week 2, day 3 gives 2 * 7 + 3 = 17.
        return weeksAdapter.getSelectedWeek() * 7 + weeksAdapter.getSelectedDay()
    }

    fun configure(currentDate: Date, endDate: Date) {
        weeksAdapter = WeeksAdapter(context, currentDate, endDate)
        weeksViewPager.adapter = weeksAdapter
    }

    fun selectDay(position: Int) {
        weeksAdapter.selectDay(position)
        // Moves the pager to whichever week the adapter now marks as selected, so the highlighted
        // day is visible.
        weeksViewPager.currentItem = weeksAdapter.getSelectedWeek()
        weeksAdapter.notifyDataSetChanged()
    }

    fun setDayClickedListener(listener: WeekView.DayClickListener) {
        weeksAdapter.setDateClickListener(listener)
    }

    fun setChangeClubListener(listener: WeekView.ChangeClubListener) {
        // In the old design this replaces the selectToday() handler set by initTodayView.
        today.setOnClickListener{ listener.onClick() }
    }

    /**
     *  Позволяет получить количество дней, которые можно выбрать
     * */
    fun getDaysCount() = weeksAdapter.getDaysCount()

    private fun initMonthName() {
        weeksViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The label uses the middle date of the shown week, so a week that spans two
                // months is named by the month holding its middle date.
                val date = weeksAdapter.getWeekMiddleDate(weeksViewPager.currentItem)

                month.text = MonthStandaloneNameFormatter.format(date).toUpperCase()
            }
        })
    }

    fun selectToday() {
        weeksAdapter.selectToday()
        // Jumps to the first page.
        weeksViewPager.currentItem = 0
        weeksAdapter.notifyDataSetChanged()
        // Reports the day index within the week from the adapter, not the flattened number from
        // this view's getSelectedDay().
        weeksAdapter.getDateClickListener()?.onClick(weeksAdapter.getSelectedDay())
    }

    private fun initTodayView() {
        today.setTextColor(ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR)
        today.text = ScheduleSettings.WEEKS_PICKER_BUTTON_TEXT
        today.setOnClickListener { selectToday() }
    }

    private fun inflate() {
        val inflater = LayoutInflater.from(context)

        // Both layouts must define weeksViewPager, month and today, because the synthetic
        // accessors refer to those ids.
        if(Settings.DESIGN == TypeDesign.SURGUT)
            inflater.inflate(R.layout.weeks_picker_view_v2, this)
        else
            inflater.inflate(R.layout.weeks_picker_view, this)
    }
}
