/*
 * Top-level shape of the news JSON response: a single posts array of PostDto.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.dto

import com.google.gson.annotations.SerializedName

data class PostResponseDto(
    @SerializedName("posts")
    var posts:List<PostDto>
)
