/*
 * Retrofit endpoint that returns the whole goods catalogue for a club as one root Category tree.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.backend

import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GoodsApiService2 {
    @GET("/goods/get_products/")
    fun getProducts(@Query("club_id") clubId: Int): Observable<Category>
}
