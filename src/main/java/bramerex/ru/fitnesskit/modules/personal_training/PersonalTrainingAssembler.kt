/*
 * Builds the personal-training screen by creating its parts by hand and connecting them to each
 * other. It takes the database from the application component and shares it between the training
 * interactor and the chat-room-id interactor. Both interactors send their results back to the one
 * presenter. The presenter and fragment are then given references to each other. Call this only
 * while the fragment is attached, because requireContext throws otherwise.
 */
package bramerex.ru.fitnesskit.modules.personal_training

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractor
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorImpl
import bramerex.ru.fitnesskit.modules.personal_training.presenter.PersonalTrainingPresenterImpl
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.PersonalTrainingUIItemCreator
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.PersonalTrainingUIItemCreatorImpl
import bramerex.ru.fitnesskit.modules.personal_training.router.PersonalTrainingRouterImpl
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingFragment

class PersonalTrainingAssembler {

    fun assemble(view: PersonalTrainingFragment) {
        // view.context can be null, but the call that uses it is made before requireContext below.
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor: PersonalTrainingInteractor =
            PersonalTrainingInteractorImpl(db)
        val itemCreator: PersonalTrainingUIItemCreator = PersonalTrainingUIItemCreatorImpl()
        val chatRoomIdInteractor = ChatRoomIdInteractorImpl(db)
        val resourcesProvider = ResourcesProviderImpl(view.requireContext())
        val presenter = PersonalTrainingPresenterImpl(
            interactor = interactor,
            chatRoomIdInteractor = chatRoomIdInteractor,
            uiItemCreator = itemCreator,
            router = PersonalTrainingRouterImpl(view.fragmentNavigator),
            resourceProvider = resourcesProvider
        )

        // Outputs can only be set once the presenter exists, so this step must come after it is
        // built.
        chatRoomIdInteractor.setOutput(presenter)
        (interactor as PersonalTrainingInteractorImpl).setOutput(presenter)

        // The two-way link is set last so that neither side refers to a partly wired object.
        presenter.setView(view)
        view.setPresenter(presenter)
    }
}
