/*
 * Payment screen requests: the form for a service and amount, and the club.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.interactor

interface PaymentInteractor {
    fun requestData(serviceId: String, sum: Float, sellerId: String, customAmount: Boolean, anyAmount: Boolean, orderId: String)
    fun requestClub()
}
