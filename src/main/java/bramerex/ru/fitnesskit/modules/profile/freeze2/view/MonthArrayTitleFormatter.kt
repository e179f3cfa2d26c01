package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import android.text.SpannableStringBuilder
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.format.TitleFormatter

class MonthArrayTitleFormatter(private val monthLabels: Array<CharSequence>) : TitleFormatter {
    override fun format(day: CalendarDay): CharSequence {
        // CalendarDay months are 0-based (material-calendarview 1.x); the array needs at least
        // twelve labels.
        return SpannableStringBuilder().append(monthLabels[day.month])
    }
}
