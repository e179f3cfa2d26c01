/*
 * JSON body for both lesson-application endpoints, with snake_case keys; the caller chooses the
 * dateTime format.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.dto

import com.google.gson.annotations.SerializedName

class ApplyForPersonalLessonDto(
    @SerializedName("service_id")
    val serviceId: String,
    @SerializedName("coach_id")
    val coachId: String,
    @SerializedName("datetime")
    val dateTime: String,
    @SerializedName("club_id")
    val clubId: Int
)
