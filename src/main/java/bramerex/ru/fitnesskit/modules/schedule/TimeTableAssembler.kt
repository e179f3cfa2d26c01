/*
 * Wires the timetable screen and the single-day timetable screen. For each fragment it wraps the
 * app database in TimeTableDB, builds an interactor with a ScheduleLoadingCondition for the
 * selected club, builds a router and a presenter, then links them in a fixed order. The presenter
 * takes the interactor in its constructor, so the interactor's output can only be set after the
 * presenter exists.
 */
package bramerex.ru.fitnesskit.modules.schedule

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDTOToModelMapper
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDayInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableDayMapperImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableDayPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTablePresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableDayFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment

class TimeTableAssembler {

    fun assemble(view: TimeTableFragment) {
        // With no context nothing is built and the view gets no presenter; the later
        // view.context!! relies on this check.
        if (view.context != null) {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            // The selected club id is read once here, so the loading condition stays tied to that
            // club for this presenter's lifetime.
            val selectedClubId = db.getSelectedClub().club.id
            val timeTableDb = TimeTableDB(db)
            // Интерактор для работы с БД. Переводит json в модель
            val interactor = TimeTableInteractorImpl(
                    timeTableDb,
                    TimeTableDTOToModelMapper(),
                    ScheduleLoadingCondition(view.context!!, selectedClubId))
            // Управляет переходом на другие экраны
            val router = TimeTableRouterImpl(view)
            // Презентер для Вью
            val presenter = TimeTablePresenterImpl(view, interactor, router)
            // Closes the loop: the interactor reports results back to the presenter that drives
            // it.
            interactor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }

    /**
     * Unlike assemble there is no context check; requireContext below throws IllegalStateException
     * if the fragment is not attached.
     */
    fun assembleDay(view: TimeTableDayFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val timeTableDb = TimeTableDB(db)
        val interactor = TimeTableDayInteractorImpl(timeTableDb,
                ScheduleLoadingCondition(view.requireContext(), db.getSelectedClub().club.id))

        val router = TimeTableRouterImpl(view)
        val mapper = TimeTableDayMapperImpl()
        val presenter = TimeTableDayPresenterImpl(view, router, mapper, interactor)
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
