/*
 * Wires up the branch lesson search screen. It takes the database from the app component and
 * builds an interactor over it and the shared filter flow storage, then a mapper and a presenter
 * bound to the fragment and branch name.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage.FilterFlowStorage
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.model.interactor.BranchLessonsInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter.BranchLessonsPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter.BranchNamesMapperImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.view.SearchFragment

class SearchAssembler {

    fun assembleBranchLessons(view: SearchFragment, branch: String) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = BranchLessonsInteractorImpl(db, FilterFlowStorage.instance)
        val mapper = BranchNamesMapperImpl()
        val presenter = BranchLessonsPresenterImpl(view, interactor, mapper, branch)
        // The fragment gets its presenter last, so every dependency exists before the view can
        // call it.
        view.setPresenter(presenter)
    }

}
