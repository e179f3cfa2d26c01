/*
 * Turns transport posts into domain Posts; the postHeader text is passed alongside the list.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.mapper

import bramerex.ru.fitnesskit.modules.news_new.model.dto.PostDto
import bramerex.ru.fitnesskit.modules.news_new.model.entity.Post

interface NewsDtoMapper {
    fun map(from: List<PostDto>, postHeader: String): List<Post>
}
