/*
 * flatMap keeps post order, and listOfNotNull drops the parts a post lacks. A post with no media
 * and blank text gives only a title row, while one with 3 media and text gives a title, one
 * PostMediaItem and a description row.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.mapper

import bramerex.ru.fitnesskit.modules.news_new.model.entity.Post
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostDescriptionItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostMediaItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostTitleItem

/**
 * Each post becomes a title row, then one image or a media carousel, then its text.
 */
class NewsUIMapperImpl : NewsUIMapper {
    override fun map(posts: List<Post>): List<Any> = posts.flatMap { post ->
        listOfNotNull(
            PostTitleItem(post.logo, post.title, post.date, post.link),
            when (post.media.size) {
                0 -> null
                1 -> PostSingleImageItem(post.media[0])
                else -> PostMediaItem(post.media)
            },
            if (post.text.isNotBlank()) PostDescriptionItem(post.text) else null
        )
    }
}
