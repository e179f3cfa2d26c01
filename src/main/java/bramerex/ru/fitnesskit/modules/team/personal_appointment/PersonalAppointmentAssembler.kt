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
        // With no context nothing is wired, and the fragment is left without a presenter.
        view.context?.let {
            val db = FitnessKitApp.components(it).appComponent().db()
            val pr1 = PersonalTrainingInteractorImpl(db)
            val pr2 = PersonalAppointmentRouterImpl(view)
            val pr3 = ChatRoomIdInteractorImpl(db)
            val pr4 = ResourcesProviderImpl(it)
            // The presenter needs both interactors first, and they in turn report back to it, so
            // their outputs are set after construction.
            val presenter = PersonalAppointmentPresenterImpl(view, pr3, pr1, pr2, pr4)
            pr1.output = presenter
            pr3.output = presenter
            view.setPresenter(presenter)
        }
    }
}
