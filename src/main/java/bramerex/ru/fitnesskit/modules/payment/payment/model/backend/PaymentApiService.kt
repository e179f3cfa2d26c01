/*
 * Retrofit endpoint that sends PaymentFormParams as the request body and returns the payment form
 * to show.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.backend

import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentForm
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApiService {
    @POST("/payment/get_payment_form/")
    fun getPaymentForm(@Body params: PaymentFormParams): Observable<PaymentForm>
}
