/*
 * Holds the current Filter and an optional copy of it. The companion shares one instance, built
 * from Filter.instance with no copy.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter

interface FilterFlowStorage {
    var filter: Filter
    var filterCopy: Filter?

    companion object {
        val instance: FilterFlowStorage = FilterFlowStorageImpl(Filter.instance, null)
    }
}
