/*
 * Gathers payment settings parsed by Gson: three display strings and four flags.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so null stays distinct from false; a caller wanting a missing
 * key to mean off must test with == true.
 */
data class Payment(
    @SerializedName("currency_symbol")
    val currencySymbol: String?,
    @SerializedName("security_link")
    val securityLink: String?,
    @SerializedName("bonus_symbol")
    val bonusSymbol: String?,
    @SerializedName("is_payment_by_card_available")
    val isPaymentByCardAvailable: Boolean?,
    @SerializedName("is_payment_by_deposit_available")
    val isPaymentByDepositAvailable: Boolean?,
    @SerializedName("is_goods_payment_available")
    val isGoodsPaymentAvailable: Boolean?,
    @SerializedName("hide_deposit_balance")
    val hideDepositBalance: Boolean?

)
