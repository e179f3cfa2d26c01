/*
 * The interactor answers requestPosts through receivePostHeader and receivePosts. The header is
 * replaced, posts are appended, and only posts trigger a redraw.
 */
package bramerex.ru.fitnesskit.modules.news.presenter

import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractorOutput

/**
 * Keeps every page loaded so far; each answer appends the next page of posts.
 */
class VKPresenterImpl(interactor: VKInteractor) : VKPresenter(interactor), VKInteractorOutput {
    private val posts = mutableListOf<VKPost>()
    private var postHeader = ""

    override val postsCount: Int
        get() = posts.size

    override fun requestPosts() = interactor.loadNewPosts()

    override fun getPostData(position: Int) = posts[position]

    override fun getPostHeader() = postHeader

    /**
     * No redraw happens here; the view sees the new header on its next read.
     */
    override fun receivePostHeader(header: String) {
        postHeader = header
    }

    override fun receivePosts(posts: List<VKPost>) {
        // Nothing is cleared or deduplicated, so a batch sent twice appears twice.
        this.posts.addAll(posts)
        view?.updateView()
    }
}
