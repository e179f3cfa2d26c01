/*
 * Opens the pre-payment screen from the debts screen by handing a new pre-payment fragment, built
 * from the given data, to the fragment's navigator.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment

class DebtsRouterImpl(val fragment: BaseView) : DebtsRouter {
    override fun openPrePayment(data: PrePaymentData) {
        fragment.fragmentNavigator.changeFragment(
                PrePaymentFragment.newInstance(data)
        )
    }
}
