/*
 * Drives the lesson checklist for one branch, keeping a working Filter, a search string and the
 * loaded branch tabs, and redrawing through update after each user action. update asks the
 * interactor for the branch's lesson names. On the main thread, updateView then narrows them by
 * the search, applies a pending select-all and sends mapped rows to the view. The working Filter
 * reaches the interactor only in applyClicked.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Branch
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.model.interactor.BranchLessonsInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.view.SearchView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.ui.components.items.CheckBoxItem

class BranchLessonsPresenterImpl(
    private val view: SearchView,
    private val interactor: BranchLessonsInteractor,
    private val mapper: BranchNamesMapper,
    private val branchName: String
) : SearchPresenter {

    /**
     * Set by selectAllClicked and consumed by the next updateView, so select-all acts on the list
     * as it is filtered at that moment.
     */
    private var selectAllClicked = false
    private var searchValue = ""
    private val filter: Filter = Filter()
    private var branches = emptyList<TabData>()

    init {
        filter.setFilter(interactor.getFilter())
    }

    override fun selectAllClicked() {
        selectAllClicked = true
        update()
    }

    override fun itemClicked(text: String) {
        // Toggles the lesson. A branch left with no lessons is dropped from the filter, and a
        // branch gaining its first lesson is added.
        val branch = getCurrentBranch() ?: createBranch()
        if (branch.lessons.contains(text)) {
            branch.lessons.remove(text)
        } else {
            branch.lessons.add(text)
        }
        if (branch.lessons.isEmpty()) {
            filter.branches.remove(branch)
        } else if (!filter.branches.contains(branch)) {
            filter.branches.add(branch)
        }
        update()
    }

    override fun search(value: String) {
        searchValue = value
        update()
    }

    override fun requestData() {
        interactor.getBranches()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ErrorHandler().handle(it) },
                onNext = { branches = it })
        update()
    }

    override fun applyClicked() {
        interactor.saveFilter(filter)
        view.back()
    }

    private fun getCurrentBranch() = filter.branches.firstOrNull { it.name == branchName }

    override fun resetClicked() {
        getCurrentBranch()?.let {
            filter.branches.remove(it)
        }
        searchValue = ""
        update()
    }

    fun update() {
        interactor.getLessons(branchName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ErrorHandler().handle(it) },
                onNext = { updateView(it) }
            )
    }

    fun updateView(lessons: Set<String>) {
        val filtered = if (searchValue.isNotEmpty()) lessons.filter {
            // Example: the query "yo" keeps "Yoga" (it compares "Yo") but not "Body yoga". The
            // query "yog" keeps both, since case is ignored.
            getStartIfLengthLessonThree(it).contains(searchValue, true)
        } else {
            lessons
        }.toSet()

        if (selectAllClicked) {
            selectAllClicked = false
            selectAll(filtered)
        }
        view.showData(mapper.map(filtered, filter, branchName))
    }

    // Queries shorter than three characters match only the start of the name
    private fun getStartIfLengthLessonThree(name: String) =
        if (searchValue.length < 3) name.substring(0, searchValue.length) else name

    private fun selectAll(lessons: Set<String>) {
        val branch = getCurrentBranch() ?: createBranch().apply {
            filter.branches.add(this)
        }
        branch.lessons.run {
            // Select-all replaces the branch's earlier choices with exactly the names currently
            // shown.
            clear()
            addAll(lessons)
        }
    }

    fun map(names: Set<String>): List<Any> {
        return names.map { CheckBoxItem(it) }
    }

    /**
     * The id comes from the loaded tabs. Before getBranches has delivered, or for an unknown name,
     * it falls back to 0.
     */
    private fun createBranch() = Branch(branches.firstOrNull { it.name == branchName }?.id ?: 0, branchName)

}
