/*
 * Wires the lesson description screen for either of two fragment types with the same steps. It
 * reads the selected club id from the app database, then builds a lesson interactor with Gson and
 * a ScheduleLoadingCondition, and a trainer interactor over the same database. It also builds a
 * router from the fragment's navigator and a presenter with a resources provider. The presenter is
 * then given the view, set as output of both interactors and handed to the view. If the fragment
 * has no context, nothing is built.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description

import com.google.gson.Gson

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.router.LessonDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment2
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

class LessonDescriptionAssembler {
    fun assemble(view: LessonDescriptionFragment2) {
        // The view.context!! calls below depend on this check.
        if (view.context != null) {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            val selectedClubId = db.getSelectedClub().club.id
            // A new Gson instance is made on each assembly and used only by this interactor.
            val gson = Gson()
            val interactor = LessonDescriptionInteractorImpl(
                    db,
                    ScheduleLoadingCondition(view.context!!, selectedClubId),
                    gson
            )
            // The trainer interactor shares the same database instance as the lesson interactor.
            val trainerInteractorImpl = TeamInteractorImpl(db)
            val router = LessonDescriptionRouterImpl(view.fragmentNavigator)
            val presenter = LessonDescriptionPresenterImpl(
                    interactor,
                    router,
                    trainerInteractorImpl,
                    ResourcesProviderImpl(view.context!!))
            // The view is passed through a setter rather than the constructor, so it must be set
            // before the view can call into the presenter.
            presenter.setView(view)
            // Both interactors report back to the presenter.
            trainerInteractorImpl.setOutput(presenter)
            interactor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }

    /**
     * Same wiring as the overload above; keep the two in step when changing either one.
     */
    fun assemble(view: LessonDescriptionFragment) {
        if (view.context != null) {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            val selectedClubId = db.getSelectedClub().club.id
            val gson = Gson()
            val interactor = LessonDescriptionInteractorImpl(
                    db,
                    ScheduleLoadingCondition(view.context!!, selectedClubId),
                    gson
            )
            val trainerInteractorImpl = TeamInteractorImpl(db)
            val router = LessonDescriptionRouterImpl(view.fragmentNavigator)
            val presenter = LessonDescriptionPresenterImpl(
                    interactor,
                    router,
                    trainerInteractorImpl,
                    ResourcesProviderImpl(view.context!!))
            presenter.setView(view)
            trainerInteractorImpl.setOutput(presenter)
            interactor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }
}
