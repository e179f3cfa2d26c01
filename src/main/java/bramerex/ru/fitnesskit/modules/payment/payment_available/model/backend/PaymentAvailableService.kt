/*
 * Retrofit check of whether in-app payment is on; the reply maps to PaymentAvailableDto's
 * available flag.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.backend

import io.reactivex.Observable
import retrofit2.http.GET

interface PaymentAvailableService {
    @GET("/payment/is_payment_available/")
    fun isPaymentAvailable(): Observable<PaymentAvailableDto>
}

class PaymentAvailableDto(val available: Boolean)
