/*
 * Turns the price, service name and per-item costs into the ordered list of row objects the
 * pre-payment screen displays.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.CostServicesItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DashedDividerItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.SolidDividerItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.TotalSumItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2

class PrePaymentMapperImpl: PrePaymentMapper {
    /**
     * The order is fixed: a header, a solid divider, one cost row per item, a second solid
     * divider, a total row, a dashed divider, and a payable row. Both total rows show the same
     * price string unchanged, so the caller must format it. nameService is not used in the output.
     */
    override fun map(price: String, nameService: String, itemsCost: List<PrePaymentData.ItemCost>):List<Any> {
        val selectedService = mutableListOf<Any>()
        selectedService.apply {
            add(HeaderItem2("УСЛУГИ"))
            add(SolidDividerItem(8, 4, R.color.pre_payment_divider_color))
            // Добавить услуги
            itemsCost.forEach {
                // Item prices get the ruble sign appended here, so a price of 700 becomes "700 ₽",
                // matching the presenter's formatted total.
                add(CostServicesItem(it.name, "${it.price} ₽"))
            }
            // Differs from the top divider only in its first argument (0 instead of 8).
            add(SolidDividerItem(0, 4, R.color.pre_payment_divider_color))
            add(TotalSumItem("итого", price))
            add(DashedDividerItem())
            add(TotalSumItem("к оплате", price))
        }
        return selectedService
    }

}
