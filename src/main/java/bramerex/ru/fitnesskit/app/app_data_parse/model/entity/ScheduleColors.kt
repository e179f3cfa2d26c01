/*
 * Holds the schedule screen's text and background colors, which Gson reads from the JSON keys
 * named below; each stays null when its key is absent.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class ScheduleColors(
    @SerializedName("schedule_today_text_color")
    val todayTextColor: String?,
    @SerializedName("schedule_selected_item_text_color")
    val selectedItemTextColor: String?,
    @SerializedName("schedule_selected_item_background_color")
    val selectedItemBackgroundColor: String?
)
