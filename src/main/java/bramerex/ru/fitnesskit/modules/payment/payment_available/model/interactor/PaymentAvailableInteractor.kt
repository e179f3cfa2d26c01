/*
 * Starts the availability check; the answer goes to an output callback.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

interface PaymentAvailableInteractor {
    fun isPaymentAvailable()
}
