/*
 * Turns network post DTOs into Post entities, replacing each missing text field with an empty
 * string and each missing size with zero. Each post's media list goes through the second overload,
 * which drops incomplete items.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.mapper

import bramerex.ru.fitnesskit.modules.news_new.model.dto.MediaDto
import bramerex.ru.fitnesskit.modules.news_new.model.dto.PostDto
import bramerex.ru.fitnesskit.modules.news_new.model.entity.Media
import bramerex.ru.fitnesskit.modules.news_new.model.entity.Post
import bramerex.ru.fitnesskit.util.DateNameAndMonthNameWithTimeFormatter

class NewsDtoMapperImpl : NewsDtoMapper {

    /**
     * A post whose title is null or empty takes postHeader; for example, title null with header
     * "Club news" gives "Club news". The date is formatted only when present.
     */
    override fun map(from: List<PostDto>, postHeader: String) = mutableListOf<Post>().apply {
        for (postDto in from) {
            add(
                Post(
                    date = postDto.date?.let{DateNameAndMonthNameWithTimeFormatter.format(it)} ?: "",
                    link = postDto.link ?: "",
                    text = postDto.text ?: "",
                    title = if (postDto.title.isNullOrEmpty()) postHeader else postDto.title ?: "",
                    logo = postDto.logo ?: "",
                    logoWidth = postDto.logoWidth ?: 0,
                    logoHeight = postDto.logoHeight ?: 0,
                    media = map(postDto.media ?: emptyList())
                )
            )
        }
    }

    /**
     * Keeps only media that have both file and type; for example, of three items where one lacks a
     * type, two Media come back. A missing width or height becomes 0.
     */
    fun map(from: List<MediaDto>) = mutableListOf<Media>().apply {
        for (mediaDto in from) {
            val file = mediaDto.file
            val type = mediaDto.type
            if (file != null && type != null) {
                add(
                    Media(
                        file = file,
                        type = type,
                        width = mediaDto.width ?: 0,
                        height = mediaDto.height ?: 0
                    )
                )
            }
        }
    }
}
