/*
 * Order id and amount; they default to an empty string and zero.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.entity

import com.google.gson.annotations.SerializedName

class Order(
        @SerializedName("order_id") var orderId: String = "",
        var amount: Float = 0f
)
