/*
 * Gson shapes of the timetable exchange. The request body names a club plus a start and an end
 * date string, and the response holds lessons, tabs and trainers. SerializedName maps the
 * snake_case JSON keys onto the Kotlin properties. Nullable fields take whatever the server omits,
 * and TimeTableDTOToModelMapper turns those nulls into empty strings, -1 or empty lists.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto

import com.google.gson.annotations.SerializedName

class TimeTableRequestDto(
        @SerializedName("club_id") val clubId: Int,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String
)

class TimeTableDto(
        val lessons: List<TimeTableLessonDto>?,
        val tabs: List<TabDto>?,
        val trainers: List<TimeTableTrainerDto>?
)

/**
 * If pay, appointment or tab_id is missing, Gson leaves these non-null primitives at false or 0.
 */
class TimeTableLessonDto(
        val name: String?,
        @SerializedName("start_time") val startTime: String?,
        @SerializedName("end_time") val endTime: String?,
        val place: String?,
        val description: String?,
        val date: String?,
        @SerializedName("coach_id") val coachId: String?,
        val color: String?,
        val pay: Boolean,
        val availability: Int?,
        @SerializedName("service_id") val serviceId: String?,
        @SerializedName("appointment_id") val appointmentId: String?,
        val appointment: Boolean,
        @SerializedName("tab_id") val tabId: Int
)

class TabDto(val id: Int, val name: String?)

class TimeTableTrainerDto(
        @SerializedName("crm_id") val crmId: String?,
        val name: String?,
        @SerializedName("full_name") val fullName: String?,
        @SerializedName("last_name") val lastName: String?,
        val position: String?,
        @SerializedName("image_url") val imageUrl: String?,
        val description: String?
)
