/*
 * Gson maps one post object onto this; the annotations bind snake_case JSON keys such as
 * logo_width to camelCase properties, and media holds the post's attached MediaDto items.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Date

data class PostDto(
        @SerializedName("date")
        var date: Date?,
        @SerializedName("link")
        var link: String?,
        @SerializedName("text")
        var text: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("logo")
        var logo: String?,
        @SerializedName("logo_width")
        var logoWidth: Int?,
        @SerializedName("logo_height")
        var logoHeight: Int?,
        @SerializedName("media")
        var media: List<MediaDto>? = ArrayList()
)
