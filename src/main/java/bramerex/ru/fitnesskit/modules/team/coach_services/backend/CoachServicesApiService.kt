/*
 * Retrofit endpoint that fetches one coach's products for a club as a single category tree. The
 * seller id and club id are sent as query parameters.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services.backend

import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CoachServicesApiService {
    @GET("/team/get_coach_products/")
    fun getCoachServices(@Query("seller_id") sellerId: String, @Query("club_id") clubId: Int): Observable<Category>
}
