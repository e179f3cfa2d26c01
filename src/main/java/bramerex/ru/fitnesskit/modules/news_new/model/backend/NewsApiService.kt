/*
 * Retrofit endpoint for the newer news feed: one request per club id, returning a PostResponseDto
 * wrapper.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.backend

import bramerex.ru.fitnesskit.modules.news_new.model.dto.PostResponseDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApiService {
    @GET("/news/get_posts/")
    fun getPosts(@Query("club_id") clubId: Int): Observable<PostResponseDto>
}
