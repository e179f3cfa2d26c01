/*
 * Runs both debts requests on a new thread and delivers their results on the Android main thread
 * to the DebtsInteractorOutput held by BaseInteractor. Every failure goes to ErrorHandler first
 * and then to the output's error callback.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory

class DebtsInteractorImpl(db: DB) : BaseInteractor<DebtsInteractorOutput>(db), DebtsInteractor {

    /**
     * A failed debts load is also reported through requestOrderError, the same callback the order
     * request below uses on failure.
     */
    override fun requestData() {
        ServiceFactory.getDebtsApiService().getDebts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.requestOrderError()
                        },
                        onNext = { interactorOutput.receivedDebts(it) }
                )
    }

    /**
     * The POST sends no body, so the server builds the order, and the Order it returns is handed
     * to orderReceived on the main thread.
     */
    override fun requestOrderForAllDebts() {
        ServiceFactory.getDebtsApiService().requestOrderForAllDebts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.requestOrderError()
                        },
                        onNext = { interactorOutput.orderReceived(it) }
                )
    }
}
