/*
 * Retrofit calls for the goods catalogue: the category names of a club, then the products of one
 * named category of that club. Retrofit URL-encodes the category query value.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.backend

import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GoodsApiService {
    @GET("/goods/get_categories/")
    fun getCategories(@Query("club_id") clubId: Int): Observable<List<String>>

    @GET("/goods/get_category_products/")
    fun getProducts(@Query("club_id") clubId: Int, @Query("category") category: String): Observable<List<Product>>
}
