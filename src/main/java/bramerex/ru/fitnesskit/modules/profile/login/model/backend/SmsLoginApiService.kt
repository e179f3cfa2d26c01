/*
 * Retrofit POSTs for SMS login: request a code, log in by SMS, or log in to a club. Each one
 * returns a Response so callers can check the status code.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.backend

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginDto
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginResponse
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginWithClubDto

interface SmsLoginApiService {

    @POST("/accounts/request_sms_code/")
    fun getSecretCode(@Body body: SmsLoginDto): Observable<Response<Any>>

    @POST("/accounts/login_by_sms/")
    fun loginBySms(@Body body: SmsLoginDto): Observable<Response<SmsLoginResponse>>

    /**
     * Returns the same response type as loginBySms; only the body differs, as it uses
     * SmsLoginWithClubDto.
     */
    @POST("/accounts/login_by_sms_to_club/")
    fun loginBySmsToClub(@Body body: SmsLoginWithClubDto): Observable<Response<SmsLoginResponse>>
}
