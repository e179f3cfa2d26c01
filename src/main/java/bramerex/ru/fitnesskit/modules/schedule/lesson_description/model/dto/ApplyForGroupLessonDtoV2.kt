/*
 * Request body for the second group lesson apply format.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Only appointmentId is required; the other fields default to "" or false and are still sent with
 * those values.
 */
class ApplyForGroupLessonDtoV2(
        @SerializedName("appointment_id")
        val appointmentId: String,

        @SerializedName("service_id")
        val serviceId: String = "",

        @SerializedName("client_id")
        val clientId: String = "",

        @SerializedName("lesson_type_id")
        val lessonTypeId: String = "",

        @SerializedName("commercial")
        val commercial: Boolean = false
)
