/*
 * Marks one calendar day with the last-day selection drawable. The calendar asks shouldDecorate
 * about each day and applies decorate to the days held in the set.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import android.content.Context
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import bramerex.ru.fitnesskit.R

class LastDayDecorator(private val context: Context) : DayViewDecorator {

    private val list = hashSetOf<CalendarDay>()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return list.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(context.resources.getDrawable(R.drawable.calendar_last_day_selector, null))
    }

    fun addLast(last: CalendarDay) {
        // Clearing first keeps at most one last day marked.
        list.clear()
        list.add(last)
    }
}
