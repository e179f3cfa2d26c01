/*
 * Turns a price, a service name and cost lines into the pre-payment screen's untyped row list.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper

import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface PrePaymentMapper {
    fun map(price: String, nameService: String, itemsCost: List<PrePaymentData.ItemCost>): List<Any>
}
