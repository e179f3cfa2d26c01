/*
 * Gson shape of a lesson availability answer. The slot count, error code and messages are
 * nullable, so they may be missing, and SerializedName maps the snake_case JSON names.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

class LessonAvailableDto(
        val access: Boolean,
        val price: Float,
        @SerializedName("available_slots") val availableSlots: Int?,
        @SerializedName("error_code") val errorCode: Int?,
        @SerializedName("error_message") val errorMessage: String?,
        @SerializedName("error_message_full") val errorMessageFull: String?,
        @SerializedName("should_hide_appointment_button") val shouldHideAppointmentButton: Boolean
)
