/*
 * Turns lesson names into list rows: an EmptySpaceItem(16) spacer first, then each name as a check
 * box followed by another spacer, so n names give 2n+1 rows. A box is checked when the filter's
 * entry for this branch lists that name.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.ui.components.items.CheckBoxItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem

class BranchNamesMapperImpl : BranchNamesMapper {
    override fun map(lessons: Set<String>, filter: Filter, branchName: String): List<Any> {
        val result = mutableListOf<Any>()
        result.add(EmptySpaceItem(16))
        val branch = filter.branches.firstOrNull { it.name == branchName }
        lessons.forEach {
            result.add(
                CheckBoxItem(
                    it,
                    branch?.lessons?.contains(it) ?: false
                )
            )
            result.add(EmptySpaceItem(16))
        }
        return result
    }
}
