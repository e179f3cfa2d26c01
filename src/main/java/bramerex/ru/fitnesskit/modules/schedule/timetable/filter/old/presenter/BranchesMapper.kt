/*
 * Declares how branch tabs and the ids of the selected branches become untyped list items.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

interface BranchesMapper {
    fun map(from: List<TabData>, selectedBranchesIds: List<Int>): List<Any>
}
