/*
 * Nests three objects that Gson builds from JSON sub-objects, leaving each null when its key is
 * absent.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("account")
    val account: Account?,
    @SerializedName("debts")
    val debts: Debts?,
    @SerializedName("sms_login")
    val sms_login: SmsLogin?
)
