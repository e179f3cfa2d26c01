/*
 * Asks the backend for the room that matches a client id and reports one of three outcomes to
 * interactorOutput on the main thread.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Finds (or opens) the chat room with a client; 404 means the client does not use the app.
 */
class ChatRoomIdInteractorImpl(db: DB) : BaseInteractor<ChatRoomIdInteractorOutput>(db), ChatRoomIdInteractor {
    override fun requestChatRoomId(id: String) {
        ServiceFactory.getChatRoomIdApiService().requestChatRoomId(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val body = it.body()
                when {
                    // Retrofit's Response wrapper delivers HTTP error codes here rather than to
                    // onError; a 2xx reply with no body matches neither branch and goes to
                    // error().
                    it.isSuccessful && body != null -> interactorOutput.getChatRoomSuccess(body.roomId, body.userProfile)
                    // Network or parsing failures skip this block and land in onError, which also
                    // reports error().
                    it.code() == 404 -> interactorOutput.getChatErrorUserNotFound()
                    else -> interactorOutput.error()
                }
            }, onError = {
                ErrorHandler().handle(it)
                interactorOutput.error()
            })
    }
}
