/*
 * Gson model of the analytics settings: SDK key, profile attribute name and session length. Every
 * field is nullable, so an absent key reads as null.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("api_key")
    val apiKey: String?,
    @SerializedName("club_name_profile_attribute")
    val clubNameProfileAttribute: String?,
    @SerializedName("life_period")
    val lifePeriod: Int?
)
