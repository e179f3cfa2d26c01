/*
 * Handles the selfie step by passing a file path or a Bitmap to the interactor. When the
 * interactor reports success through saveSelfieSuccess, the router moves to the passport screen
 * with the view's prepayment info. openVerificationPassportScreen makes the same move without
 * saving a selfie.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.presenter

import android.graphics.Bitmap

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractor
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorOutput
import bramerex.ru.fitnesskit.modules.verification_passport.router.VerificationRouter
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPhotoView

class VerificationPhotoPresenterImpl(
        private val router: VerificationRouter,
        interactor: VerificationInteractor)
    : BasePresenter<VerificationPhotoView, VerificationInteractor>(interactor)
        , VerificationPhotoPresenter, VerificationInteractorOutput {

    override fun openVerificationPassportScreen() {
        // If the view is detached, null prepayment info is passed on as is.
        router.openVerificationPassportScreen(view?.prePaymentInfo)
    }

    override fun saveSelfie(photoPath: String) {
        interactor.saveSelfie(photoPath)
    }

    /**
     * This overload takes the in-memory image instead of a file path.
     */
    override fun saveSelfie(photo: Bitmap) {
        interactor.saveSelfie(photo)
    }

    /**
     * Every status, null included, goes on to the passport step.
     */
    override fun saveSelfieSuccess(status: VerificationStatus?) {
        router.openVerificationPassportScreen(view?.prePaymentInfo)
    }
}
