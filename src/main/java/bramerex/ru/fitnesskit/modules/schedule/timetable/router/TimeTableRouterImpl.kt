/*
 * Turns timetable navigation requests into fragment changes on the host view's fragmentNavigator.
 * The filter and lesson-description screens each have an OLD-design variant and a newer one. The
 * variant is chosen from Settings.DESIGN on every call, so a design change affects the next
 * navigation.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.router

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment2
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view.FilterFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view.TimeTableFilterFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment

/**
 * The router keeps no state of its own beyond this view, whose fragmentNavigator performs every
 * transition.
 */
class TimeTableRouterImpl(val fragment: BaseView) :
    TimeTableRouter {
    override fun openFilter() {
        // Only TypeDesign.OLD selects the deprecated filter screen, and every other design value
        // falls through to FilterFragment.
        when (Settings.DESIGN) {
            TypeDesign.OLD -> {
                @Suppress("DEPRECATION")
                fragment.fragmentNavigator.changeFragment(TimeTableFilterFragment())
            }
            else -> {
                fragment.fragmentNavigator.changeFragment(FilterFragment())
            }
        }
    }

    override fun openSelectClub() {
        fragment.fragmentNavigator.changeFragment(SelectClubFragment(true))
    }

    /**
     * The lesson data goes unchanged into whichever description fragment's newInstance matches the
     * current design.
     */
    override fun openLessonDescription(data: TimeTableLessonData) {
        when (Settings.DESIGN) {
            TypeDesign.OLD -> {
                @Suppress("DEPRECATION")
                fragment.fragmentNavigator.changeFragment(
                    LessonDescriptionFragment.newInstance(
                        data
                    )
                )
            }
            else -> {
                fragment.fragmentNavigator.changeFragment(
                    LessonDescriptionFragment2.newInstance(
                        data
                    )
                )
            }
        }
    }
}
