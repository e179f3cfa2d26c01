/*
 * Replaces the current screen through the host view's fragment navigator, building either the
 * passport fragment or the prepayment fragment from prepayment data.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPassportFragment

class VerificationRouterImpl(val fragment: BaseView): VerificationRouter {

    /**
     * Unlike openPrepaymentScreen, this accepts null data, so the passport fragment is built even
     * without prepayment info.
     */
    override fun openVerificationPassportScreen(prePaymentData: PrePaymentData?){
        fragment.fragmentNavigator.changeFragment(
            VerificationPassportFragment.newInstance(prePaymentData)
        )
    }

    override fun openPrepaymentScreen(prePaymentData: PrePaymentData) {
        fragment.fragmentNavigator.changeFragment(
            PrePaymentFragment.newInstance(prePaymentData)
        )
    }
}
