/*
 * Moves from the product description screen to follow-up screens by handing a newly built fragment
 * to the navigator from the base router. Each target fragment gets its data through its own
 * newInstance factory.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.modules.select_employee.view.SelectEmployeeFragment
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPhotoFragment

class ProductDescriptionRouterImpl(
    fragment: Fragment,
    fragmentNavigator: FragmentNavigator
) : BaseRouterImpl(fragmentNavigator, fragment), ProductDescriptionRouter {

    override fun openPayment(id: String, amount: Float) {
    }

    /**
     * Reached once nothing is pending: the user is authenticated, verification is not needed or
     * has passed, and a seller is either not required or already known.
     */
    override fun openPrePayment(prePaymentData: PrePaymentData) {
        fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
    }

    override fun openVerification(prePaymentData: PrePaymentData) {
        fragmentNavigator.changeFragment(VerificationPhotoFragment.newInstance(prePaymentData))
    }

    /**
     * The employee picker gets the whole product, since no payment payload is built before a
     * seller is chosen.
     */
    override fun openSelectEmployee(product: ProductData) {
        fragmentNavigator.changeFragment(SelectEmployeeFragment.newInstance(product))
    }
}
