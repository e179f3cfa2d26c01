/*
 * Flattens domain posts into a mixed list of row items.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.mapper

import bramerex.ru.fitnesskit.modules.news_new.model.entity.Post

interface NewsUIMapper {
    fun map(posts: List<Post>): List<Any>
}
