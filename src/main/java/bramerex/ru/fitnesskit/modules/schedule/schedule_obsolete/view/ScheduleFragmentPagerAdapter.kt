/*
 * Pager with one DayFragment for each entry of ScheduleSettings.WEEK_DAYS, passing the page index
 * as the day index.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings

class ScheduleFragmentPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = ScheduleSettings.WEEK_DAYS.size

    override fun getItem(position: Int): Fragment = DayFragment.newInstance(position)

    // Pages are rebuilt when the lessons change
    override fun getItemPosition(item: Any) = POSITION_NONE
}
