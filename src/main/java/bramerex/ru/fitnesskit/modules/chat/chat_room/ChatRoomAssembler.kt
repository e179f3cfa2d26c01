/*
 * Wires the chat room list screen when the fragment has a context. It builds both interactors over
 * the app database, a router, and a string provider, and passes them all to one presenter. It then
 * links the presenter, the interactors and the fragment to each other.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor.ChatRoomInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomPresenterImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.router.ChatRoomRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage

class ChatRoomAssembler {

    fun assemble(view: ChatRoomFragment) {
        // If the fragment has no context, nothing is wired and the fragment never gets a
        // presenter.
        view.context?.let {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            val chatRoomInteractor = ChatRoomInteractorImpl(db, SearchClientFlowStorage.getInstance())
            val router = ChatRoomRouterImpl(view)
            val chatRoomIdInteractor = ChatRoomIdInteractorImpl(db)
            val resourcesProvider = ResourcesProviderImpl(it)

            val presenter = ChatRoomPresenterImpl(chatRoomInteractor, router, chatRoomIdInteractor, resourcesProvider)
            presenter.setView(view)
            // Both interactors report to the same presenter, and their outputs are set before the
            // view receives it.
            chatRoomInteractor.setOutput(presenter)
            chatRoomIdInteractor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }
}
