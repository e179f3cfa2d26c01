/*
 * Fetches deposit details on a new thread and hands them, on the Android main thread, to the
 * output held by BaseInteractor. Failures go to ErrorHandler and then to receivedError.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory

class DepositInteractorImpl(db: DB) : BaseInteractor<DepositInteractorOutput>(db), DepositInteractor {

    /**
     * The id and bonus flag are passed on unchanged as query parameters, and the whole
     * DepositDetails, not only its transactions, reaches receivedTransactions.
     */
    override fun requestDepositDetails(id: String, bonus: Boolean) {
        ServiceFactory.getDepositApiService().getDepositDetails(id, bonus)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receivedError()
                        },
                        onNext = { interactorOutput.receivedTransactions(it) }
                )
    }
}
