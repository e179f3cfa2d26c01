/*
 * Wraps the integer read from the JSON key version, declared non-nullable unlike the other
 * entities.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Version (
    @SerializedName("version")
    val version: Int
)
