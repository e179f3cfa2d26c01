/*
 * Gson-mapped busy interval whose start_time and end_time are kept as unparsed strings.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

import com.google.gson.annotations.SerializedName

data class BusyTime(
        @SerializedName("start_time") var startTime: String,
        @SerializedName("end_time") var endTime: String
)
