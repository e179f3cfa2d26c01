/*
 * Trainer as the backend returns it for personal appointments. Every field may be null, and two
 * fields map from snake_case keys.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.model.dto

import com.google.gson.annotations.SerializedName

class PersonalAppointmentTrainerDto(
        val name: String?,
        @SerializedName("coach_id") val coachId: String?,
        val position: String?,
        val phone: String?,
        @SerializedName("image_url") val imageUrl: String?
)
