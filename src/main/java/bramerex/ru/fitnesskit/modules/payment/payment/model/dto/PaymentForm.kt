/*
 * The payment form as returned by the server, with Gson mapping base_url and link.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.dto

import com.google.gson.annotations.SerializedName

class PaymentForm(
        var form: String,
        @SerializedName("base_url") var baseUrl: String,
        @SerializedName("link") var link: String?)
