/*
 * Gson shapes of one booked lesson and its coach as the server sends them. SerializedName maps the
 * snake_case keys. Every String, availability and the coach may be absent, and
 * ScheduledLessonsInteractorImpl fills them with defaults. isApproved is a non-null Boolean, so a
 * missing key reads as false.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.dto

import com.google.gson.annotations.SerializedName

class ScheduledLessonDto(
        val type: String?,
        val date: String?,
        val name: String?,
        @SerializedName("start_time") val startTime: String?,
        @SerializedName("end_time") val endTime: String?,
        val place: String?,
        @SerializedName("appointment_id") val appointmentId: String?,
        val color: String?,
        val description: String?,
        @SerializedName("is_approved") val isApproved: Boolean,
        val availability: Int?,
        val coach: ScheduledLessonCoachDto?
)

class ScheduledLessonCoachDto(
        val image: String?,
        val name: String?,
        @SerializedName("last_name") val lastName: String?,
        val phone: String?,
        @SerializedName("crm_id") val crmId: String?,
        val position: String?
)
