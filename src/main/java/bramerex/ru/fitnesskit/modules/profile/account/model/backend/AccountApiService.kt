/*
 * Retrofit endpoints for the account screen: the getter of fullProfile carries the GET and yields
 * an Observable of the parsed profile, while logout sends the device id as a query parameter.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.backend

import io.reactivex.Observable

import okhttp3.ResponseBody

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.AccountResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface AccountApiService {

    @get:GET("/accounts/get_full_client_profile/")
    val fullProfile: Observable<AccountResponse>

    @GET("/accounts/logout/")
    fun exitFromUserAccount(@Query("device_id") deviceId: String): Observable<ResponseBody>

}
