/*
 * Declares how a set of lesson names, the Filter and a branch name become list items.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter

interface BranchNamesMapper {
    fun map(lessons: Set<String>, filter: Filter, branchName: String): List<Any>
}
