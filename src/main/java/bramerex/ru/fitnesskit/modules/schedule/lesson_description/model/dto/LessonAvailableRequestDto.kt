/*
 * Request body for the lesson availability check.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

data class LessonAvailableRequestDto(
    @SerializedName("appointment_id")
    val appointmentId: String,

    val date: String,

    @SerializedName("club_id")
    val clubId: Int
)
