/*
 * Moves from pre-payment to payment by swapping in a PaymentFragment built from the given Payment,
 * through the view's fragment navigator.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class PrePaymentRouterImpl(private val view: BaseView) : PrePaymentRouter {
    override fun openPayment(payment: Payment) = view.fragmentNavigator.changeFragment(PaymentFragment.newInstance(payment))
}
