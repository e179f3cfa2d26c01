/*
 * Body of getBusyTime, naming one coach, one date and one club with snake_case keys.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.dto

import com.google.gson.annotations.SerializedName

class GetBusyTimeDto(
    @SerializedName("coach_id")
    val coachId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("club_id")
    val clubId: Int
)
