/*
 * Caches one obsolete-schedule presenter and one TimeTableDB for each instance, building each on
 * first request from the app DB. Repeated presenter() calls return the same presenter until
 * clearPresenter runs; clearing only drops references, so the next call rebuilds.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler

import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB

/**
 * Keeps the obsolete schedule presenter and its DB access until the navigator clears them.
 */
class ScheduleComponents(private val appComponent: AppComponent) {
    private var interactor: TimeTableDB? = null
    private var presenter: SchedulePresenter? = null

    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        // A presenter rebuilt after clearPresenter reuses the cached TimeTableDB unless
        // clearInteractor also ran.
        fun presenter(): SchedulePresenter = this@ScheduleComponents.presenter
                ?: SchedulePresenterImpl(interactor()).also { this@ScheduleComponents.presenter = it }
    }

    private fun interactor() = interactor ?: TimeTableDB(appComponent.db()).also { interactor = it }

    fun clearPresenter() {
        presenter = null
    }

    fun clearInteractor() {
        interactor = null
    }
}
