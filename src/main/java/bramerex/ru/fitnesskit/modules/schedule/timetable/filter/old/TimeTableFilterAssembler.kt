/*
 * Builds the old timetable filter screen for a fragment: a database-backed interactor, a router
 * and a presenter, then links them to each other.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.interactor.TimeTableFilterInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter.BranchesMapperImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter.TimeTableFilterPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.router.TimeTableFilterRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view.TimeTableFilterFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB

class TimeTableFilterAssembler {

    fun assemble(view: TimeTableFilterFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val timeTableDb = TimeTableDB(db)
        val interactor = TimeTableFilterInteractorImpl(timeTableDb)
        // The fragment must also implement BaseView, or this cast throws a ClassCastException.
        val router = TimeTableFilterRouterImpl(view as BaseView)
        val presenter = TimeTableFilterPresenterImpl(
                router,
                view,
                interactor,
                BranchesMapperImpl()
        )
        // These links form a cycle, so they can only be set once all three objects exist: the
        // interactor reports to the presenter, and the presenter drives the fragment.
        presenter.setView(view)
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
