/*
 * Actions the payment view calls: the initial load and the amount form submission.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.presenter

interface PaymentPresenter {
    fun requestData()
    fun submitAmountFormClicked()
}
