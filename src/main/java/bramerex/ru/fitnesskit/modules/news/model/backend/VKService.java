/*
 * Retrofit declaration of two GET calls, wall.get and video.get, each with the API version fixed
 * in its path and selection, paging and token passed as query parameters, returning an RxJava
 * Observable of the raw JSONObject reply.
 */
package bramerex.ru.fitnesskit.modules.news.model.backend;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VKService {
    @GET("/method/wall.get?v=5.92")
    Observable<JSONObject> getWall(@Query("domain") String domain, @Query("count") int count, @Query("offset") int offset, @Query("access_token") String accessKey);
    @GET("/method/video.get?v=5.92")
    Observable<JSONObject> getVideo(@Query("owner_id") int owner_id, @Query("videos") String videos, @Query("count") int count, @Query("access_token") String accessKey);
}
