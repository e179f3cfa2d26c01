/*
 * Drives the filter screen. The presenter edits a draft filter in response to clicks and
 * re-renders the whole draft through the mapper after each change. It commits the draft only on
 * apply. Tab data from the interactor is cached so every later render can include it.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.model.FilterInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.model.FilterInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.mapper.FilterUIMapper
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.router.FilterRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view.FilterView
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

class FilterPresenterImpl(
    private val interactor: FilterInteractor,
    private val router: FilterRouter,
    private val view: FilterView,
    private val mapper: FilterUIMapper
) : FilterPresenter, FilterInteractorOutput {

    /**
     * These are the index values the view passes to timeClicked and costClicked.
     */
    companion object {

        private const val MORNING = 0
        private const val DAY = 1
        private const val EVENING = 2

        private const val COMMERCIAL = 0
        private const val FREE = 1
        private const val ALL = 2

    }

    /**
     * The draft is fetched once at construction, so every edit goes straight into the shared draft
     * object held by flow storage.
     */
    private val filterCopy = interactor.getFilterCopy()
    /**
     * This stays null until tabsReceived runs; updateView renders with an empty list meanwhile.
     */
    private var tabs: List<TabData>? = null

    override fun timeClicked(index: Int) {
        // An unknown index maps to null, so nothing changes and the view is not refreshed.
        when (index) {
            MORNING -> DayPart.Morning
            DAY -> DayPart.Day
            EVENING -> DayPart.Evening
            else -> null
        }?.let {
            // Day parts toggle: clicking index 0 twice adds Morning, then removes it.
            if (filterCopy.dayParts.contains(it)) {
                filterCopy.dayParts.remove(it)
            } else {
                filterCopy.dayParts.add(it)
            }
            updateView()
        }
    }

    override fun costClicked(index: Int) {
        when (index) {
            COMMERCIAL -> FeeFree.Commercial
            FREE -> FeeFree.Free
            ALL -> FeeFree.All
            else -> null
        }?.let {
            // Cost is a single choice, so each click replaces the previous value.
            filterCopy.feeFree = it
            updateView()
        }
    }

    override fun applyClicked() {
        // The draft is copied into the committed filter before the screen closes.
        interactor.saveFilter(filterCopy)
        view.back()
    }

    override fun resetClicked() {
        // Only the draft is cleared; the committed filter keeps its values until apply.
        filterCopy.clear()
        updateView()
    }

    override fun requestData() {
        interactor.requestFilterData()
    }

    override fun branchClicked(branch: String) {
        router.openBranchLessons(branch)
    }

    override fun branchLessonClicked(group: String, title: String) {
        // The title is removed from the branch named group, and the branch itself is dropped once
        // its last lesson is gone. An unknown group changes nothing, but the view is still
        // refreshed.
        filterCopy.branches.find { it.name == group }?.let { branch ->
            branch.lessons.remove(title)
            if (branch.lessons.isEmpty()) {
                filterCopy.branches.remove(branch)
            }
        }
        updateView()
    }

    override fun tabsReceived(tabs: List<TabData>) {
        this.tabs = tabs
        updateView()
    }

    private fun updateView() {
        view.showFilterData(mapper.map(filterCopy, tabs ?: emptyList()))
    }

}
