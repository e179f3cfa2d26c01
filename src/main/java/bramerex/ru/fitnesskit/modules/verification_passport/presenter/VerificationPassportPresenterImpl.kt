/*
 * Drives the passport step: savePassport shows progress and hands the photo path and address to
 * the interactor, which answers through savePassportSuccess or savePassportError. A status exactly
 * equal to "Verified" shows the verified state, and any other status shows the not-verified state.
 * Progress is hidden on both answers. openPrepayment forwards the view's prepayment info to the
 * router.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractor
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorOutput
import bramerex.ru.fitnesskit.modules.verification_passport.router.VerificationRouter
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPassportView

class VerificationPassportPresenterImpl(
        private val router: VerificationRouter,
        interactor: VerificationInteractor)
    : BasePresenter<VerificationPassportView, VerificationInteractor>(interactor)
        , VerificationPassportPresenter
        , VerificationInteractorOutput {

    override fun savePassport(photoPath: String, address: String) {
        view?.showVerificationProgress()
        interactor.savePassport(photoPath, address)
    }

    override fun savePassportSuccess(status: VerificationStatus) {
        // The match is exact and case-sensitive, so "verified" counts as not verified.
        if (status.status == "Verified"){
            view?.passportSuccessfulVerified()
        }else{
            view?.passportNotVerified()
        }
        view?.hideVerificationProgress()
    }

    override fun savePassportError() {
        view?.hideVerificationProgress()
        view?.passportNotSent()
        view?.showCommonErrorMessage()
    }


    override fun openPrepayment() {
        // A detached view or missing prepayment info opens nothing.
        view?.prePaymentInfo?.also{
            router.openPrepaymentScreen(it)
        }
    }
}
