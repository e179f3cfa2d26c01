/*
 * Declares navigation to a chat room by id and name, to the lesson history, or to a lesson
 * description.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.router

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface ScheduledLessonsRouter {
    fun openChat(roomId: Int, name: String)
    fun openHistory()
    fun openLessonDescription(lessonData: TimeTableLessonData)
}
