/*
 * Drives the payment screen between the view and the interactor. requestData asks for the club and
 * reads the Payment from the view. With a positive price it requests a payment form at once;
 * otherwise it shows the amount form, whose submit repeats the request with the typed sum. The
 * interactor answers through receivePaymentForm, receiveClub or receiveError, and each routes the
 * result to the view. The progress bar is shown before every form request and hidden here only on
 * error; otherwise the web view hides it when a page finishes.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.payment.model.interactor.PaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.payment.model.interactor.PaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentView
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

class PaymentPresenterImpl(
        interactor: PaymentInteractor,
        private val resourceProvider: ResourcesProviderImpl
) : BasePresenter<PaymentView, PaymentInteractor>(interactor), PaymentPresenter, PaymentInteractorOutput {

    override fun receiveError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun receivePaymentForm(form: PaymentFormData) {
        // A non-empty link takes priority over form and baseUrl and is opened outside the app;
        // otherwise the view chooses between the inline HTML and the base URL.
        if (form.link.isNotEmpty()) {
            view?.openUrlExternal(form.link)
        } else {
            view?.showPaymentForm(form)
        }
    }

    override fun requestData() {
        interactor.requestClub()
        val payment = view.getPaymentData()
        if (payment != null) {
            // A price of zero or less means there is no fixed amount, so the user must type one.
            // For example, a price of 250 sends the request immediately with customAmount false.
            if (payment.price > 0) {
                view.showProgressBar()
                interactor.requestData(
                        serviceId = payment.serviceId,
                        sum = payment.price,
                        sellerId = payment.sellerId,
                        customAmount = false,
                        anyAmount = payment.operationType == OperationType.DEBT,
                        orderId = payment.orderId
                )
            } else {
                view.showPaymentAmountForm()
            }
        }
    }

    override fun submitAmountFormClicked() {
        try {
            // Parsing happens before the progress bar or request, so empty or non-numeric input
            // only reaches the toast below and no request is sent.
            val amount = view.getAmountFromForm()
            val payment = view.getPaymentData()
            if (payment != null) {
                view.showProgressBar()
                interactor.requestData(
                        serviceId = payment.depositId,
                        sum = amount,
                        sellerId = payment.sellerId,
                        customAmount = true,
                        anyAmount = payment.operationType == OperationType.DEBT,
                        orderId = payment.orderId
                )
            }
        } catch (e: NumberFormatException) {
            view.showToast(resourceProvider.getString(R.string.payment_toast_input_sum))
        }
    }

    override fun receiveClub(club: ClubData) {
        view?.showClub(club)
    }
}
