/*
 * Carries three optional lesson-related strings that Gson maps from snake_case JSON keys onto
 * camelCase properties.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class LessonDescription(
    @SerializedName("enroll_lesson")
    val enrollLesson: String?,
    @SerializedName("no_slots_available")
    val noSlotsAvailable: String?,
    @SerializedName("no_entry")
    val noEntry: String?
)
