/*
 * Marks the days inside a selected range with the range selection drawable. Both endpoints are
 * left to the first-day and last-day decorators.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import android.content.Context
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import bramerex.ru.fitnesskit.R

class RangeDayDecorator(private val context: Context) : DayViewDecorator {

    private val list = hashSetOf<CalendarDay>()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return list.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(context.resources.getDrawable(R.drawable.calendar_selected_days_selector, null))
    }

    // Keeps only the inner days; the first and last ones have their own decorators
    fun addSelectedDays(dates: List<CalendarDay>) {
        list.clear()
        for (i in dates.indices) {
            // Index 0 and the last index are skipped. For four dates only the middle two are kept,
            // and a list of one or two dates leaves the set empty.
            if (i == 0 || i == dates.size - 1) {
            } else {
                list.add(dates[i])
            }
        }
    }
}
