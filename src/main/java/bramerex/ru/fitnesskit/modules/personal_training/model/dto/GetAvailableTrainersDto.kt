/*
 * Request body for finding available trainers; fields without SerializedName are sent under their
 * Kotlin names.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.dto

import com.google.gson.annotations.SerializedName

class GetAvailableTrainersDto(
    @Deprecated("delete it!")
    val service_id: String,
    val service: ServiceDto,
    val date: String,
    val time: String,
    @SerializedName("club_id")
    val clubId: Int
)
