/*
 * Serves the room-list presenter through interactorOutput. requestData first passes on any client
 * id waiting in SearchClientFlowStorage, then fetches the rooms from the backend and reports them
 * on the main thread.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Loads the chat rooms; a client picked in the client search is handed on once.
 */
class ChatRoomInteractorImpl(db: DB, private val flowStorage: SearchClientFlowStorage) : BaseInteractor<ChatRoomInteractorOutput>(db) {
    fun requestData() {
        // The id is cleared before it is passed on, so a later requestData does not report it
        // again.
        flowStorage.clientId?.let {
            flowStorage.clientId = null
            interactorOutput.receivedClientId(it)
        }
        // On failure the error is handled and an empty list is reported, so the output still gets
        // a reply.
        ServiceFactory.getChatRoomApiService().getRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { interactorOutput.receivedChatData(it) }, onError = {
                ErrorHandler().handle(it)
                interactorOutput.receivedChatData(emptyList())
            })
    }
}
