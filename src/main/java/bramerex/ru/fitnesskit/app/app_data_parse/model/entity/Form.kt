/*
 * Holds optional form settings from JSON: a country code, a title, a phone format, and user
 * agreement text split into a first and a second part.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Form(
        @SerializedName("country_code")
        val country_code: String?,
        @SerializedName("user_agreement_first_part")
        val user_agreement_first_part: String?,
        @SerializedName("user_agreement_second_part")
        val user_agreement_second_part: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("phone_format")
        val phone_format: String?
)
