package bramerex.ru.fitnesskit.modules.verification_passport.router

import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface VerificationRouter {

    fun openVerificationPassportScreen(prePaymentData: PrePaymentData?)

    fun openPrepaymentScreen(prePaymentData: PrePaymentData)
}
