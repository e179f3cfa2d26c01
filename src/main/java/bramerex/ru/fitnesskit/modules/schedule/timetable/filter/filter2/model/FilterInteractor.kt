/*
 * Loads filter data, hands out a Filter copy for editing, and saves a filter back.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.model

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter

interface FilterInteractor {
    fun requestFilterData()
    fun getFilterCopy(): Filter
    fun saveFilter(filter: Filter)
}
