/*
 * Holds one club's identity, address, contact, social, location and display details, each mapped
 * by Gson from a JSON key of the same name.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so each one needs a guard before use. Latitude and longitude are
 * separate optional doubles, so a map point needs both checked for null.
 */
data class ClubData(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("vkPostHeader")
        val vkPostHeader: String?,
        @SerializedName("vkNewsDomain")
        val vkNewsDomain: String?,
        @SerializedName("instagramDomain")
        val instagramDomain: String?,
        @SerializedName("website")
        val website: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("displayText")
        val displayText: String?,
        @SerializedName("phoneNumberFormatted")
        val phoneNumberFormatted: String?,
        @SerializedName("workTime")
        val workTime: String?,
        @SerializedName("ofertaUrl")
        val ofertaUrl: String?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
        @SerializedName("contactsLineImage")
        val contactsLineImage: String?
)
