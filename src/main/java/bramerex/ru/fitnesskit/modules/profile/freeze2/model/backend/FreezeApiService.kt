/*
 * Retrofit POSTs for freezing a membership. One sends a membership id and a count, the other sends
 * a FreezeBody2 to freeze_by_dates, and both return the raw response body without parsing it.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity.FreezeBody
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity.FreezeBody2

interface FreezeApiService {

    @POST("/memberships/freeze/")
    fun freezeMembership(@Body body: FreezeBody): Observable<ResponseBody>

    @POST("/memberships/freeze_by_dates/")
    fun freeze2(@Body body: FreezeBody2): Observable<ResponseBody>
}
