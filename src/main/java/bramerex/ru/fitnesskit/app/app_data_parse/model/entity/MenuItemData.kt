/*
 * Describes one menu entry parsed by Gson, where type is a nullable Int that stays null when
 * absent.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class MenuItemData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("type")
    val type: Int?
)
