/*
 * Declares how a Filter and the branch tabs become one mutable list of untyped view items.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.mapper

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

interface FilterUIMapper {
    fun map(filter: Filter, tabs: List<TabData>): MutableList<Any>
}
