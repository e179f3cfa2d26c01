/*
 * Declares requests for branches, for trainers, and for lessons between two dates; none of them
 * returns a value.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.interactor

import java.util.Date

interface TimeTableFilterInteractor {
    fun requestBranches()
    fun requestTrainers()
    fun requestLessons(startDate: Date, endDate: Date)
}
