/*
 * Presenter contract for the obsolete schedule, backed by TimeTableDB. The view asks it for lesson
 * counts and lessons by day index and position, and reports taps. Three request methods, each
 * given the ScheduleComponents, start loading lessons.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.ScheduleView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

abstract class SchedulePresenter(interactor: TimeTableDB) : BasePresenter<ScheduleView, TimeTableDB>(interactor) {
    abstract fun lessonItemSelected(day: Int, position: Int)
    abstract fun getLessonsCount(day: Int): Int
    abstract fun getLesson(day: Int, position: Int): TimeTableLessonData
    abstract fun requestGroupLessons(components: ScheduleComponents)
    abstract fun requestMartialArts(components: ScheduleComponents)
    abstract fun requestSections(components: ScheduleComponents)
}
