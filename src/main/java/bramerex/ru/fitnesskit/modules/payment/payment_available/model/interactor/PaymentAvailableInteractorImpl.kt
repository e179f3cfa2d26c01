/*
 * The request runs on the io scheduler and its callbacks run on the main thread. On failure, the
 * error goes to ErrorHandler before the output hears of it.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Asks the club's backend whether card payment in the app is on.
 */
class PaymentAvailableInteractorImpl : PaymentAvailableInteractor {
    /**
     * Call setOutput before the reply arrives; while this is null, the output call is skipped.
     */
    private var output: PaymentAvailableInteractorOutput? = null

    fun setOutput(output: PaymentAvailableInteractorOutput) {
        this.output = output
    }

    override fun isPaymentAvailable() {
        ServiceFactory.getPaymentAvailableService().isPaymentAvailable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { output?.paymentAvailableReceived(it.available) }, onError = {
                ErrorHandler().handle(it)
                output?.paymentAvailableError()
            })
    }
}
