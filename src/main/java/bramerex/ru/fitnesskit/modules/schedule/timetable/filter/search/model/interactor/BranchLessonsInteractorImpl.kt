/*
 * Supplies the search screen with lesson names and branch tabs read from the database, and reads
 * or writes the filter kept in the shared flow storage. Both queries start from a one-item
 * Observable on the single-thread scheduler and do their database work inside map, so each load
 * opens and closes the database on that one worker. Lesson names are kept in a field after the
 * first load.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.model.interactor

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage.FilterFlowStorage
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TabModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableLessonModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

class BranchLessonsInteractorImpl(
    private val db: DB,
    private val flowStorage: FilterFlowStorage
) : BranchLessonsInteractor {

    private var lessonNames: Set<String>? = null

    override fun getLessons(branch: String): Observable<Set<String>> {
        return Observable.just(1).subscribeOn(Schedulers.single())
            .map { loadLessonNamesFromDB(branch) }
    }

    override fun getBranches(): Observable<List<TabData>> {
        return Observable.just(1).subscribeOn(Schedulers.single()).map {
            loadTabs()
        }
    }

    private fun loadTabs(): List<TabData> {
        // Each read is bracketed by init and close. Tabs come only from the current club, unlike
        // the lesson lookup below, which reads all tabs.
        db.init()
        val tabs =
            db.getObjectsFromCurrentClub(TabModel::class.java).map { TabData(it.id, it.name) }
        db.close()
        return tabs
    }

    override fun getFilter(): Filter {
        // With nothing stored yet, a new empty Filter is returned.
        return flowStorage.filterCopy ?: Filter()
    }

    override fun saveFilter(filter: Filter) {
        flowStorage.filterCopy = filter
    }

    // Names are loaded once and cached for later calls
    private fun loadLessonNamesFromDB(branch: String): Set<String> {
        lessonNames?.let {
            return it
        }
        db.init()
        val tab = db.getObjects(TabModel::class.java).firstOrNull { it.name == branch }
        val all = db.getObjects(TimeTableLessonModel::class.java).run {
            // An unknown branch name leaves tab null, so the names of every lesson are returned.
            if (tab != null) {
                filter { it.tabId == tab.id }
            } else {
                this.toSet()
            }
        }
        val names = all.map { it.name }.toSet()
        db.close()
        lessonNames = names
        return names
    }

}
