/*
 * Opens a lesson's description screen from the schedule, picking the fragment by the app's design
 * setting and pushing it through the navigator of the view the router was built with.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment2
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class ScheduleRouterImpl(val fragment: BaseView) : ScheduleRouter {

    override fun openLessonDescription(lesson: TimeTableLessonData) {
        // Only TypeDesign.OLD gets LessonDescriptionFragment; every other design value gets
        // LessonDescriptionFragment2.
        val lessonDescriptionFragment: Fragment = if (Settings.DESIGN == TypeDesign.OLD) LessonDescriptionFragment.newInstance(lesson)
        else LessonDescriptionFragment2.newInstance(lesson)
        // The new fragment is handed to the owning view's fragment navigator.
        fragment.getFragmentNavigator().changeFragment(lessonDescriptionFragment)
    }

}
