/*
 * Declares the day interactor's two outcomes: a list of lessons, or a signal that none arrived.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface TimeTableDayInteractorOutput {
    fun lessonsReceived(lessons: List<TimeTableLessonData>)
    fun lessonsNotReceived()
}
