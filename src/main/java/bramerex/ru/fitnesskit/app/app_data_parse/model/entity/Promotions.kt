/*
 * Holds a promotion's title plus its share text and link, each an optional string filled by Gson.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Promotions(
    @SerializedName("share_text")
    val shareText: String?,
    @SerializedName("share_link")
    val shareLink: String?,
    @SerializedName("title")
    val title: String?
)
