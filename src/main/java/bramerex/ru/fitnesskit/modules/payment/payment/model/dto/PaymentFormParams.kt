/*
 * Request body for fetching a payment form. Gson sends the annotated fields under their snake_case
 * names, and debt, which has no annotation, goes out under its own field name.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.dto

import com.google.gson.annotations.SerializedName

class PaymentFormParams(
        @SerializedName("amount") var amount: Float,
        @SerializedName("service_id") var serviceId: String,
        @SerializedName("seller_id") var sellerId: String,
        @SerializedName("deposit_id") var depositId: String,
        @SerializedName("order_id") var orderId: String,
        @SerializedName("link") var link: Boolean,
        var debt:Boolean = false
        )
