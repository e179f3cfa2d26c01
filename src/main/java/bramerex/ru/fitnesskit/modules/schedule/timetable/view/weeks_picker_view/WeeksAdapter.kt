/*
 * Pages the weeks from startDate's week through endDate's week in a RecyclerView and tracks one
 * selected day as a flat index. Index / 7 is the page and index % 7 is the day within it. A tap
 * inside a WeekView updates the index and rebinds every page so the old highlight clears. It then
 * forwards the flat index to the outside listener.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.util.getStartOfWeek
import java.util.Calendar
import java.util.Date

/**
 * One WeekView page per week; day positions count from the Monday of the week holding startDate.
 */
class WeeksAdapter(private val context: Context, startDate: Date, endDate: Date) :
        RecyclerView.Adapter<WeeksAdapter.WeekHolder>() {

    /**
     * For example, if startDate falls three days after its week start, todayPosition is 3 and the
     * first page opens with day 3 selected.
     */
    private val todayPosition = daysBetween(getStartOfWeek(startDate), startDate)
    /**
     * For example, a week start on the 1st and an endDate on the 20th give 19 days; 19 / 7 = 2,
     * plus 1 makes 3 pages covering the 1st to the 21st. The +1 counts the partial last week.
     */
    private val weeksCount = daysBetween(getStartOfWeek(startDate), endDate) / DAYS_IN_WEEK + 1
    private val firstDate = startDate
    private var selectedPosition = todayPosition
    private var dateClickListener: WeekView.DayClickListener? = null

    class WeekHolder(val weekView: WeekView) : RecyclerView.ViewHolder(weekView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WeekHolder(WeekView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun getItemCount() = weeksCount

    override fun onBindViewHolder(holder: WeekHolder, position: Int) {
        // Each page starts position * 7 days after the first week start; getDate works out that
        // week start again from firstDate.
        val start = Calendar.getInstance().apply { time = getDate(position * DAYS_IN_WEEK, firstDate) }
        // Only the page holding the selection gets a highlighted day; every other page gets null.
        holder.weekView.configure(start, if (position == getSelectedWeek()) getSelectedDay() else null)
        holder.weekView.dayClickListener = object : WeekView.DayClickListener {
            override fun onClick(day: Int) {
                // position is the one captured at bind time, so a tap on day 2 of page 1 selects
                // flat index 9.
                selectDay(position * DAYS_IN_WEEK + day)
                // Every page is rebound, so the page that held the old selection redraws without
                // its highlight.
                notifyDataSetChanged()
                dateClickListener?.onClick(position * DAYS_IN_WEEK + day)
            }
        }
    }

    fun getSelectedWeek() = selectedPosition / DAYS_IN_WEEK

    fun getSelectedDay() = selectedPosition % DAYS_IN_WEEK

    fun selectDay(position: Int) {
        selectedPosition = position
    }

    fun selectToday() {
        selectedPosition = todayPosition
    }

    fun setDateClickListener(listener: WeekView.DayClickListener) {
        dateClickListener = listener
    }

    fun getDateClickListener() = dateClickListener

    /**
     * The total number of day slots is always a whole number of weeks, so it can exceed the days
     * up to endDate.
     */
    fun getDaysCount() = weeksCount * DAYS_IN_WEEK

    /**
     * Returns the fourth day of the given page; for example, week 2 gives offset 14 + 3 = 17 from
     * the first week start.
     */
    fun getWeekMiddleDate(week: Int) = getDate(week * DAYS_IN_WEEK + DAYS_IN_WEEK / 2, firstDate)

    companion object {
        private const val DAYS_IN_WEEK = 7

        // Counts position days forward from the week start of currentDate, so position 0 is that
        // week start itself.
        fun getDate(position: Int, currentDate: Date): Date = Calendar.getInstance().apply {
            time = getStartOfWeek(currentDate)
            add(Calendar.DATE, position)
        }.time

        // Counts calendar days by stepping one day at a time, keeping from's time of day. It stops
        // at the first step that reaches to's day or passes to. It returns 0 when to is not after
        // from or is on the same day, and the loop grows linearly with the gap.
        private fun daysBetween(from: Date, to: Date): Int {
            val calendar = Calendar.getInstance().apply { time = from }
            var days = 0
            while (calendar.time.before(to) && !isSameDay(calendar.time, to)) {
                calendar.add(Calendar.DATE, 1)
                days++
            }
            return days
        }

        private fun isSameDay(a: Date, b: Date): Boolean {
            val ca = Calendar.getInstance().apply { time = a }
            val cb = Calendar.getInstance().apply { time = b }
            // Same year and same day of year, both in the default time zone, mean the same
            // calendar day.
            return ca[Calendar.YEAR] == cb[Calendar.YEAR] && ca[Calendar.DAY_OF_YEAR] == cb[Calendar.DAY_OF_YEAR]
        }
    }
}
