/*
 * Fetches the data behind the side menu and passes it to the presenter through interactorOutput.
 * Badge counts come from the menu API, keyed by the FCM device id. The notification count is
 * reduced by the notifications marked read in the local database. The client count is fetched for
 * the selected club. Both calls run on a new thread, report on the main thread and send failures
 * to ErrorHandler. setOutput must come first.
 */
package bramerex.ru.fitnesskit.app.menu.model.interactor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.messages.model.entity.Message
import bramerex.ru.fitnesskit.network.ServiceFactory

class SideMenuInteractorImpl(db: DB) : SideMenuInteractor(db) {

    override fun requestUnreadMessages() {
        val deviceId = FitnessKitApp.getComponents().appComponent().fcmTokenManager().deviceId
        ServiceFactory.getMenuApiService().getBadges(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = {
                            // Notifications are marked read on the device only (MessagesInteractorImpl).
                            val read = db.findObjects(Message::class.java, "isRead", true).size
                            interactorOutput.receivedUnreadMessagesCount(maxOf(it.messages - read, 0))
                            interactorOutput.newChatMessagesAvailable(it.chat)
                        }
                )
    }

    override fun requestClientsCount() {
        ServiceFactory.getMenuApiService().getClientsCount(db.getSelectedClub().club.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = { interactorOutput.clientCountReceived(it.count) }
                )
    }

    /**
     * Single.just takes the club read at this call, not at subscription.
     */
    override fun requestClub(): Single<Club> = Single.just(db.getSelectedClub().club)
}
