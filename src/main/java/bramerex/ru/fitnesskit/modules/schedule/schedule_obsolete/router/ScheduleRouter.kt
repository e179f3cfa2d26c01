/*
 * Opens the description screen for a chosen lesson.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface ScheduleRouter {
    fun openLessonDescription(lesson: TimeTableLessonData)
}
