/*
 * Drives the timetable filter screen. requestData asks the interactor for branches, trainers and
 * two weeks of lessons, and the replies are kept in fields for later clicks. The filter being
 * edited lives on the view and is handed to the shared Filter instance only when apply is pressed.
 * Branch clicks keep view.filter.branchIds and the "Все" checkbox in step, and an empty id list
 * means all branches. A lesson name chosen in search comes back through SearchStringFlowStorage
 * and is read when the view is created.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter

import java.util.Calendar
import java.util.Date
import java.util.TreeSet

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.interactor.TimeTableFilterInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.interactor.TimeTableFilterInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.router.TimeTableFilterRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view.TimeTableFilterView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem
import bramerex.ru.fitnesskit.util.getStartOfWeek

class TimeTableFilterPresenterImpl constructor(private val router: TimeTableFilterRouter,
                                               view: TimeTableFilterView,
                                               interactor: TimeTableFilterInteractor,
                                               private val mapper: BranchesMapper):
    BasePresenter<TimeTableFilterView, TimeTableFilterInteractor>(view, interactor),
    TimeTableFilterPresenter, TimeTableFilterInteractorOutput {

    companion object {
        /**
         * Must equal the "all" row title built by BranchesMapperImpl, because branchSelected
         * recognises that row only by its title.
         */
        const val TAB_ALL = "Все"
    }

    var trainers = mutableListOf<TrainerData>()
    /**
     * Used to turn a clicked row title back into a branch id; refilled on every branchesReceived.
     */
    var tabs = mutableListOf<TabData>()
    /**
     * Sorted, distinct lesson names for the search screen; empty until lessonsReceived runs.
     */
    var uniqueLessonNames = emptyList<String>()

    // region TimeTableFilterPresenter
    override fun buttonApplyFilterClicked() {
        // Leaving the screen without pressing apply never passes the edited filter to
        // Filter.instance.
        Filter.instance.setFilter(view.filter)
        view.back()
    }

    override fun trainersClicked() {
    }



    override fun branchSelected(item: TitleCheckboxItem) {
        if (item.title == TAB_ALL) {
            view.filter.branchIds.clear()
            view.branchItems.forEach { it.isChecked = it.title == TAB_ALL }
        }

        // A click on "Все" matches no tab name (unless a branch has that name), so this block is
        // skipped for it.
        tabs.firstOrNull { it.name == item.title }?.let {
            if (item.isChecked) {
                view.filter.branchIds.add(it.id)
            } else {
                // Removes by found index, so an id that is not in the list is ignored.
                view.filter.branchIds.indexOf(it.id).takeIf { it >= 0 }?.let { view.filter.branchIds.removeAt(it) }
            }

            // Unchecking the last branch falls back to "all". For example, ids [3] and unchecking
            // 3 leaves [], so only "Все" is checked.
            if (view.filter.branchIds.isEmpty()) {
                view.branchItems.forEach { it.isChecked = it.title == TAB_ALL }
            } else {
                // first throws if no "Все" row exists, so branchItems must contain the row that
                // the mapper adds.
                view.branchItems.first { it.title == TAB_ALL }.isChecked = false
            }
        }

        // The view is refreshed after every click, including titles that matched no tab.
        view.updateBranches()
    }

    override fun clearButtonClicked() {
        view.clearAllFilters()
    }

    override fun lessonNameClicked() {
        router.openLessonSearch(uniqueLessonNames, view.filter.name)
    }
    // endregion TimeTableFilterPresenter

    // region BasePresenter
    override fun viewCreated() {
        updateFilterLessonName()
    }

    override fun requestData() {
        interactor.requestBranches()
        interactor.requestTrainers()
        // Calendar.add with WEEK_OF_YEAR 2 moves the end date 14 days past the start returned by
        // getStartOfWeek.
        val firstDay = getStartOfWeek(Date())
        val lastDay = Calendar.getInstance().apply {
            time = firstDay
            add(Calendar.WEEK_OF_YEAR, 2)
        }.time
        interactor.requestLessons(firstDay, lastDay)
    }


// endregion BasePresenter

    // region TimeTableFilterInteractorOutput
    override fun branchesReceived(data: List<TabData>) {
        tabs.clear()
        tabs.addAll(data)
        // tabs is refilled before mapping so later clicks can resolve titles, and the current
        // branchIds decide the initial checkmarks.
        view.showBranches(mapper.map(data, view.filter.branchIds))
    }

    override fun trainersReceived(trainers: List<TrainerData>) {
    }

    override fun lessonsReceived(lessons: List<TimeTableLessonData>) {
        // TreeSet drops duplicates and sorts in natural String order. For example, [Yoga, Box,
        // Yoga] becomes [Box, Yoga].
        uniqueLessonNames = lessons
            .map { it.name }
            .toCollection(TreeSet<String>())
            .toList()
    }
    // endregion TimeTableFilterInteractorOutput

    // region private functions
    private fun updateFilterLessonName() {
        // Null means there is no pending search result. The value is cleared after it is read so
        // the same name is applied only once.
        SearchStringFlowStorage.instance.value?.let {
            view.filter.name = it
            SearchStringFlowStorage.instance.value = null
        }
    }
    // endregion private functions
}
