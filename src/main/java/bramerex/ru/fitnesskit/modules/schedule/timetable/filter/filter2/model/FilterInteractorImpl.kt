/*
 * Serves the filter screen's data: it loads timetable tabs for the selected club and keeps a draft
 * copy of the filter in shared flow storage, separate from the committed filter. The draft is
 * created lazily and cleared once it is saved.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.model

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage.FilterFlowStorage
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

class FilterInteractorImpl(
    private val timetableDB: TimeTableDB,
    private val flowStorage: FilterFlowStorage
) : FilterInteractor {

    /**
     * While null, loadTabs still queries the database but its result goes nowhere.
     */
    var interactorOutput: FilterInteractorOutput? = null

    override fun requestFilterData() {
        loadTabs()
    }

    override fun getFilterCopy(): Filter {
        // An existing draft in storage is reused, so repeated calls share one object. Otherwise a
        // new draft is built from the committed filter.
        return flowStorage.filterCopy ?: createFilterCopy()
    }

    override fun saveFilter(filter: Filter) {
        flowStorage.filter.setFilter(filter)
        // Clearing the draft makes the next getFilterCopy start again from the just-saved filter.
        flowStorage.filterCopy = null
    }

    private fun createFilterCopy(): Filter {
        val filterCopy = Filter()
        filterCopy.setFilter(flowStorage.filter)
        flowStorage.filterCopy = filterCopy
        return filterCopy
    }

    private fun loadTabs() {
        // This runs on the caller's thread and requires a selected club whose club field is
        // non-null; otherwise `!!` throws.
        val tabsData = timetableDB.loadTabs(timetableDB.db.getSelectedClub().club!!.id)
            .map { TabData(id = it.id, name = it.name) }
        interactorOutput?.tabsReceived(tabsData)
    }

}
