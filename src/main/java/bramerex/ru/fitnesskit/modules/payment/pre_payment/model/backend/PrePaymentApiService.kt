/*
 * Deposit calls: the list of deposits, and a payment from a deposit sent with the same
 * PaymentFormParams body as the card form. Wrapping the reply in Response makes non-2xx replies
 * arrive as values whose code the caller checks, not as errors.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.backend

import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PrePaymentApiService {
    @GET("/payment/get_deposits/")
    fun getDeposits(): Observable<List<Deposit>>

    /** 200 when paid, 403 when the account lacks the money. */
    @POST("/payment/pay_from_deposit/")
    fun payFromDeposit(@Body params: PaymentFormParams): Observable<Response<ResponseBody>>
}
