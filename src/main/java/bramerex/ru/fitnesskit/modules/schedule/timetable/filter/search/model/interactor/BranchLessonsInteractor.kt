/*
 * Declares two reactive reads and two plain calls. The reads return one branch's lesson names as a
 * Set, which drops duplicates, and the branch tabs. The plain calls get and save the Filter.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import io.reactivex.Observable

interface BranchLessonsInteractor {
    fun getLessons(branch: String): Observable<Set<String>>
    fun getBranches(): Observable<List<TabData>>
    fun getFilter(): Filter
    fun saveFilter(filter: Filter)
}
