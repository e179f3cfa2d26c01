/*
 * Gson fills one media item of a post here; a missing JSON key leaves its field null.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.dto

import com.google.gson.annotations.SerializedName

data class MediaDto(
    @SerializedName("file")
    var file:String?,
    @SerializedName("width")
    var width:Int?,
    @SerializedName("height")
    var height:Int?,
    @SerializedName("type")
    var type:Int?
)
