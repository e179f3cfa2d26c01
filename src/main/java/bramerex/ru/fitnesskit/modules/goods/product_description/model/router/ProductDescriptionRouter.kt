/*
 * Declares the screens the product description presenter can move to, beyond the base router's
 * navigation, and the data each target is opened with.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface ProductDescriptionRouter : BaseRouter {
    fun openPayment(id: String, amount: Float)

    fun openPrePayment(prePaymentData: PrePaymentData)

    fun openSelectEmployee(product: ProductData)

    fun openVerification(prePaymentData: PrePaymentData)
}
