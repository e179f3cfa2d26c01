/*
 * Callbacks from the news interactor: the feed header text and a batch of posts.
 */
package bramerex.ru.fitnesskit.modules.news.model.interactor

import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost

interface VKInteractorOutput {
    fun receivePostHeader(header: String)
    fun receivePosts(posts: List<VKPost>)
}
