/*
 * Every request here is subscribed on the IO scheduler and observed on the main thread, so output
 * callbacks run on the UI thread. Message loads go through receive and sends go through sent, and
 * the two handle failures differently.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.chat.chat.model.backend.SendMessageDto
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Chat with a room's companion, or with the club's administrator when there is no room; an
 * answer 401 means the session is gone.
 */
class ChatInteractorImpl(db: DB, private val userManager: UserManager) : BaseInteractor<ChatInteractorOutput>(db), ChatInteractor {

    override fun getClubName(): String = db.getSelectedClub().club.name

    override fun requestMessages() = receive(ServiceFactory.getChatApiService().getAdminMessages())

    override fun requestMessages(roomId: Int) = receive(ServiceFactory.getChatApiService().getMessages(roomId))

    /**
     * Failures are only logged, so the output gets no companion callback when this request fails.
     */
    override fun getCompanionInfo(roomId: Int) {
        ServiceFactory.getChatApiService().getCompanion(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { interactorOutput.receivedCompanionInfo(it) }, onError = { ErrorHandler().handle(it) })
    }

    override fun send(text: String, roomId: Int) = sent(ServiceFactory.getChatApiService().send(SendMessageDto(text, roomId)))

    override fun sendToAdmin(text: String) = sent(ServiceFactory.getChatApiService().sendToAdmin(SendMessageDto(text)))

    /**
     * A 401 HttpException becomes authFailed. Any other failure, including network errors, is
     * logged and reported as an empty list, so the output still gets a receivedMessages call.
     */
    private fun receive(request: Observable<List<ChatMessageData>>) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { interactorOutput.receivedMessages(it.toMutableList()) }, onError = {
                ErrorHandler().handle(it)
                if ((it as? HttpException)?.code() == 401) interactorOutput.authFailed()
                else interactorOutput.receivedMessages(mutableListOf())
            })
    }

    /**
     * The body is wrapped in Response, so HTTP errors arrive in onNext: a 500 goes to sendError
     * and a 401 to authFailed. onError sees only failures with no HTTP response and always reports
     * sendError.
     */
    private fun sent(request: Observable<Response<ResponseBody>>) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                when {
                    it.isSuccessful -> interactorOutput.sendSuccess()
                    it.code() == 401 -> interactorOutput.authFailed()
                    else -> interactorOutput.sendError()
                }
            }, onError = {
                ErrorHandler().handle(it)
                interactorOutput.sendError()
            })
    }
}
