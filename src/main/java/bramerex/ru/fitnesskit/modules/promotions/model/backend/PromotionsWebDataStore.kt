/*
 * Retrofit GET that loads one club's promotion list, passing the id as the club_id query.
 */
package bramerex.ru.fitnesskit.modules.promotions.model.backend

import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionsWebDataStore {
    @GET("/promotions/get_promotions/")
    fun getPromotions(@Query("club_id") clubId: Int): Observable<List<PromotionData>>
}
