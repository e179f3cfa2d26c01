/*
 * Builds the personal appointment screen's object graph from the fragment's context. Both
 * interactors share one database taken from the app component. Each interactor's output is set to
 * the presenter so its results come back to it. The presenter is handed to the view only after
 * that wiring is done. With no context, nothing is built and the view never gets a presenter.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentPresenterImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.router.PersonalAppointmentRouterImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentFragment

class PersonalAppointmentAssembler {

    fun assemble(view: PersonalAppointmentFragment) {
        view.context?.let {
            val db = FitnessKitApp.components(it).appComponent().db()
            val trainingInteractor = PersonalTrainingInteractorImpl(db)
            val router = PersonalAppointmentRouterImpl(view)
            val chatRoomIdInteractor = ChatRoomIdInteractorImpl(db)
            val resourceProvider = ResourcesProviderImpl(it)
            val presenter = PersonalAppointmentPresenterImpl(view, chatRoomIdInteractor, trainingInteractor, router, resourceProvider)
            // These outputs must be set before any request runs, or the interactors' replies would
            // have nowhere to go.
            trainingInteractor.output = presenter
            chatRoomIdInteractor.output = presenter
            view.setPresenter(presenter)
        }
    }
}
