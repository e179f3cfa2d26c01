/*
 * Availability check results: the flag on success, or a bare error signal.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

interface PaymentAvailableInteractorOutput {
    fun paymentAvailableReceived(available: Boolean)
    fun paymentAvailableError()
}
