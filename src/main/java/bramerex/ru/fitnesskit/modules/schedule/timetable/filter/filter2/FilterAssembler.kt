/*
 * Wires the filter screen by hand: it builds the database wrapper and takes the shared flow
 * storage, then creates the interactor, router, mapper and presenter, links the interactor back to
 * the presenter and hands the presenter to the fragment.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.model.FilterInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.FilterPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.mapper.FilterUIMapperImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.router.FilterRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view.FilterFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage.FilterFlowStorage
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB

class FilterAssembler {

    fun assemble(view: FilterFragment) {
        // If the fragment has no context yet, nothing is wired and the fragment never gets a
        // presenter.
        val context = view.context ?: return
        val appComponent = FitnessKitApp.components(context).appComponent()
        val timeTableDB = TimeTableDB(appComponent.db())
        // The storage is a shared instance, so the committed filter and its draft outlive this
        // screen's objects.
        val flowStorage = FilterFlowStorage.instance
        val interactor = FilterInteractorImpl(timeTableDB, flowStorage)
        val router = FilterRouterImpl(view)
        val uiMapper = FilterUIMapperImpl()
        val presenter = FilterPresenterImpl(interactor, router, view, uiMapper)
        // This link can only be set after the presenter exists, because the presenter takes the
        // interactor in its constructor. Until it is set, tab results are dropped.
        interactor.interactorOutput = presenter
        view.setPresenter(presenter)
    }

}
