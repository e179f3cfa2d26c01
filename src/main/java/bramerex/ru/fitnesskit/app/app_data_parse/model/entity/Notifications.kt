/*
 * Wraps a single optional text color string read by Gson.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("info_text_color")
    val info_text_color: String?
)
