/*
 * Holds the texts shown on the SMS login screen; each is null when its JSON key is missing.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class SmsLogin(
    @SerializedName("description")
    val description: String?,
    @SerializedName("get_sms_code_text")
    val get_sms_code_text: String?,
    @SerializedName("send_text")
    val send_text: String?
)
