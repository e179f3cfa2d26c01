/*
 * Retrofit endpoint that posts an IdBody and emits the matching MembershipDetail as an RxJava
 * Observable.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.backend

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.IdBody
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface MembershipDetailApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @POST("/memberships/membership_detail/")
    fun getMembershipDetail(@Body body: IdBody): Observable<MembershipDetail>
}
