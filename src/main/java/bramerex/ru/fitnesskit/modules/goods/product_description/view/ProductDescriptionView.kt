/*
 * Gives the presenter read-only access to the purchase details on screen; product defaults to
 * null, so implementations may leave it out.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

interface ProductDescriptionView : BaseView {
    val isNeedVerification: Boolean

    val sellerId: String

    val serviceId: String

    val amount: Float

    val name: String

    val description: String

    val product: ProductData?
        get() = null
}
