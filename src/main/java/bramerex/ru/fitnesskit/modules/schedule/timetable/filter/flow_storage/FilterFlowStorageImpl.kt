/*
 * Holds a filter and an optional copy of it as mutable properties.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter

class FilterFlowStorageImpl(override var filter: Filter, override var filterCopy: Filter?)
    : FilterFlowStorage
