/*
 * Gson model of logo dimensions; an absent key reads as null.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class More(
    @SerializedName("logo_width")
    val logoWidth: Int?,
    @SerializedName("logo_height")
    val logoHeight: Int?
)
