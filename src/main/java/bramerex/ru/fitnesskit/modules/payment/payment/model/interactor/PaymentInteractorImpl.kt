/*
 * Fetches a payment form from the payment API and reads the selected club from the local database,
 * passing each result to the interactorOutput presenter. The form request runs on a new thread and
 * reports its result or error on the main thread. The club is delivered synchronously on the
 * calling thread. setOutput must have been called before either request.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.network.ServiceFactory

class PaymentInteractorImpl(db: DB)
    : BaseInteractor<PaymentInteractorOutput>(db), PaymentInteractor {

    override fun requestData(serviceId: String, amount: Float, sellerId: String, refillDeposit: Boolean, debt: Boolean, orderId: String) {
        // For a deposit refill the service id is sent blank and appears only as deposit_id;
        // otherwise it fills both service_id and deposit_id. The link flag is always true.
        val id = if (!refillDeposit) serviceId else ""
        val paymentFormParams = PaymentFormParams(amount, id, sellerId, serviceId, orderId, true, debt)
        ServiceFactory.getPaymentApiService().getPaymentForm(paymentFormParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { paymentForm ->
                    PaymentFormData(paymentForm.form, paymentForm.baseUrl, paymentForm.link ?: "")
                }
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveError()
                        },
                        onNext = {
                            interactorOutput.receivePaymentForm(it)
                        }
                )
    }

    override fun requestClub() {
        ClubData().apply {
            val club = db.getSelectedClub().club
            this.name = club.name
            this.ofertaUrl = club.ofertaUrl
            interactorOutput.receiveClub(this)
        }
    }
}
