/*
 * Opens the payment screen for a given Payment from pre-payment.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.router

import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment

interface PrePaymentRouter {
    fun openPayment(payment: Payment)
}
