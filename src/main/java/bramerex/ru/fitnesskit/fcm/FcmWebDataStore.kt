/*
 * Retrofit call that posts a Device as the request body to push/device/.
 */
package bramerex.ru.fitnesskit.fcm

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmWebDataStore {
    @POST("push/device/")
    fun sendFcmData(@Body device: Device): Call<Any>
}
