/*
 * Opens the pre-payment step with the given PrePaymentData.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.router

import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface DebtsRouter {
    fun openPrePayment(data: PrePaymentData)
}
