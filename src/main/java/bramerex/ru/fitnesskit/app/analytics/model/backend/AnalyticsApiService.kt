/*
 * Retrofit call that posts the AppMetrica device id as the form field metrica_device_id. The
 * Completable signals only success or failure.
 */
package bramerex.ru.fitnesskit.app.analytics.model.backend

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AnalyticsApiService {
    @FormUrlEncoded
    @POST("analytics/device/")
    fun sendDeviceId(@Field("metrica_device_id") deviceId: String): Completable
}
