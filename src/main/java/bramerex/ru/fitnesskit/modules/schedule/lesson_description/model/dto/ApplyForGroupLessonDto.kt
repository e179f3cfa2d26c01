/*
 * Request body naming the appointment to join, sent as appointment_id.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

class ApplyForGroupLessonDto(
        @SerializedName("appointment_id")
        val appointmentId: String
)
