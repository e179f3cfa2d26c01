/*
 * Uploads selfie and passport photos to the verification service and fetches the current
 * verification status. Each outcome goes to the output set by the assembler. Every request runs on
 * a new thread and is observed on the main thread, so output callbacks run on the UI thread. A
 * reply with no body becomes a status of "NotVerified". Both selfie entry points end in
 * sendSelfie, and only a passport failure is also passed to the output.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.model.interactor

import android.graphics.Bitmap

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus
import bramerex.ru.fitnesskit.network.ServiceFactory

class VerificationInteractorImpl(db: DB) : BaseInteractor<VerificationInteractorOutput>(db), VerificationInteractor {

    /**
     * Sends the file at photoPath as the image body, named selfie_<current millis>.jpg.
     */
    override fun saveSelfie(photoPath: String) {
        val selfie = MultipartBody.Part.createFormData(
            "image", "selfie_${System.currentTimeMillis()}.jpg",
            RequestBody.create(MediaType.parse("image/*; charset=UTF-8"), File(photoPath))
        )

        sendSelfie(selfie)
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 on a new thread, keeping that work off the UI
     * thread. It then builds the part and sends it from the main thread.
     */
    override fun saveSelfie(photo: Bitmap) {
        Observable.just(photo).subscribeOn(Schedulers.newThread())
            .map { bitmap ->
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                byteArrayOutputStream.toByteArray()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { byteArray ->
                val selfie = MultipartBody.Part.createFormData(
                    "image", "selfie_${System.currentTimeMillis()}.jpg",
                    RequestBody.create(MediaType.parse("image/*; charset=UTF-8"), byteArray)
                )

                sendSelfie(selfie)
            }
    }

    /**
     * Errors go only to ErrorHandler, so the output hears nothing when a selfie upload fails. A
     * success with an empty body still reports "NotVerified".
     */
    private fun sendSelfie(image: MultipartBody.Part) {
        ServiceFactory.getVerificationApiService()
            .saveSelfie(image)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody -> responseBody.body() ?: VerificationStatus("NotVerified") }
            .subscribeBy(
                onError = { throwable -> ErrorHandler().handle(throwable) },
                onSuccess = { verificationStatus ->
                    interactorOutput.saveSelfieSuccess(verificationStatus)
                }
            )
    }

    override fun savePassport(photoPath: String, address: String) {
        val passport = MultipartBody.Part.createFormData(
            "image", "passport_${System.currentTimeMillis()}.jpg",
            RequestBody.create(MediaType.parse("image/*; charset=UTF-8"), File(photoPath))
        )

        // The address travels as a separate text part next to the image; this local hides the
        // String parameter of the same name.
        val address = RequestBody.create(MediaType.parse("text; charset=UTF-8"), address)

        // Unlike the other requests, a failure here also calls savePassportError after the error
        // is handled.
        ServiceFactory.getVerificationApiService()
            .savePassport(passport, address)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody -> responseBody.body() ?: VerificationStatus("NotVerified") }
            .subscribeBy(
                onError = { throwable ->
                    ErrorHandler().handle(throwable)
                    interactorOutput.savePassportError()
                },
                onSuccess = { verificationStatus ->
                    interactorOutput.savePassportSuccess(verificationStatus)
                }
            )
    }

    /**
     * Asks for the current status without uploading anything. Errors are only handled and are not
     * reported to the output.
     */
    override fun getVerificationStatus() {
        ServiceFactory.getVerificationApiService()
            .getVerificationStatus()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody -> responseBody.body() ?: VerificationStatus("NotVerified") }
            .subscribeBy(
                onError = { throwable -> ErrorHandler().handle(throwable) },
                onSuccess = { verificationStatus -> interactorOutput.verificationStatus(verificationStatus) }
            )
    }

}
