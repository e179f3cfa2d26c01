/*
 * Parcelable bundle describing a pending payment. It holds the operation type, item name and
 * description, service, seller and order ids, the price and an optional cost breakdown, which is
 * read through getItems.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import bramerex.ru.fitnesskit.modules.payment.OperationType

@Parcelize
class PrePaymentData(
        val operationType: OperationType,
        val itemName: String,
        val itemDescription: String,
        val serviceId: String,
        val price: Float,
        val sellerId: String,
        val orderId: String,
        private val items: List<ItemCost> = emptyList()
) : Parcelable {
        // Without explicit items the whole price is shown as a single item
        fun getItems(): List<ItemCost> =
                if (items.isEmpty()) listOf(ItemCost(itemName, price.toString())) else items

        /**
         * The price is kept as text. The getItems fallback fills it from Float.toString, so 1500f
         * becomes "1500.0".
         */
        @Parcelize
        data class ItemCost(val name: String, val price: String) : Parcelable
}
