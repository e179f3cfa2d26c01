package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON leaves it null.
 */
data class Schedule(
    @SerializedName("lesson_description")
    val lesson_description: LessonDescription?,
    @SerializedName("colors")
    val colors: ScheduleColors?,
    @SerializedName("weeks_picker_button_type")
    val weeksPickerButtonType: String?,
    @SerializedName("weeks_picker_button_text")
    val weeksPickerButtonText: String?
)
