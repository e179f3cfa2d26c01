/*
 * Declares a request for the lessons of one day, with no return value.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

interface TimeTableDayInteractor {
    fun requestLessons(date: Date)
}
