/*
 * Gson request body that pairs a string coach_id with an integer club_id.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

import com.google.gson.annotations.SerializedName

class GetCoachServicesRequestBody(
        @SerializedName("coach_id") val coachId: String,
        @SerializedName("club_id") val clubId: Int
)
