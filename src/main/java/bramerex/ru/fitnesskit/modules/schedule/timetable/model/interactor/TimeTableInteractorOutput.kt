/*
 * Declares the two outcomes of a range load, each echoing the requested dates.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

interface TimeTableInteractorOutput {
    fun lessonsReceived(startDate: Date, endDate: Date)
    fun error(startDate: Date, endDate: Date)
}
