/*
 * Declares loading lessons between a start and an end date.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

interface TimeTableInteractor {
    fun requestLessons(startDate: Date, endDate: Date)
}
