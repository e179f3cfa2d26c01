/*
 * Declares asking for a day's lessons and handling a tapped lesson item.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import java.util.Date

interface TimeTableDayPresenter {
    fun requestLessons(date: Date)
    fun lessonClicked(item: TimeTableLessonItem)
}
