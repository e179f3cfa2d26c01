package bramerex.ru.fitnesskit.modules.verification_passport.model.backend

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VerificationApiService {

    @Multipart
    @POST("/verification/save_selfie/")
    fun saveSelfie(@Part image: MultipartBody.Part): Single<Response<VerificationStatus>>

    @Multipart
    @POST("/verification/save_passport/")
    fun savePassport(@Part image: MultipartBody.Part, @Part("address") address: RequestBody): Single<Response<VerificationStatus>>

    @GET("/verification/get_status/")
    fun getVerificationStatus(): Single<Response<VerificationStatus>>
}
