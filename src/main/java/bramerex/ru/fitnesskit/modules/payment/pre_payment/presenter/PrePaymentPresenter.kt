/*
 * Pre-payment screen actions: loading data, paying by card or by deposit, and picking a deposit.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

interface PrePaymentPresenter {
    fun requestData()
    fun cardPayClicked()
    fun payByDepositClicked()
    fun payDepositButtonClicked()
    fun depositForPaySelected(depositId: String)
}
