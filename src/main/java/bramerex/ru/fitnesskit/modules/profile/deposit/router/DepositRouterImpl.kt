/*
 * Starts a balance payment for a deposit by swapping in a PaymentFragment through the view's
 * fragment navigator.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class DepositRouterImpl(val view: BaseView) : DepositRouter {

    /** Top-up: no price, so the payment screen asks for the amount. */
    override fun openPayment(depositId: String) {
        // The Payment carries OperationType.BALANCE and the deposit id; its other fields are empty
        // strings and 0f.
        view.fragmentNavigator.changeFragment(
                PaymentFragment.newInstance(Payment(OperationType.BALANCE, "", depositId, 0f, "", ""))
        )
    }
}
