/*
 * Retrofit calls to read and update the client profile; both return UserData wrapped in Response,
 * which exposes the status code.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.model.backend

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

interface UserDataApiService {

    @GET("/accounts/get_client_profile/")
    fun getUserData(): Observable<Response<UserData>>

    /**
     * Each text field becomes a part named by its map key; a null image sends no image part.
     */
    @Multipart
    @POST("/accounts/update_client_profile/")
    fun updateUserData(
            @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part image: MultipartBody.Part?
    ): Observable<Response<UserData>>
}
