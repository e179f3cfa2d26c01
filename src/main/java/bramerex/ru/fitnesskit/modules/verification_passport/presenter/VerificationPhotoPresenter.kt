package bramerex.ru.fitnesskit.modules.verification_passport.presenter

import android.graphics.Bitmap

interface VerificationPhotoPresenter {

    fun openVerificationPassportScreen()

    fun saveSelfie(photoPath: String)

    fun saveSelfie(photo: Bitmap)
}
