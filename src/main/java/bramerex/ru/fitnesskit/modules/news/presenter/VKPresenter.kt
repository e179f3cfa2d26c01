/*
 * Presenter contract for the news list. The view reads postsCount and getPostData by position,
 * asks for more with requestPosts, and shows getPostHeader.
 */
package bramerex.ru.fitnesskit.modules.news.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor
import bramerex.ru.fitnesskit.modules.news.view.VKView

abstract class VKPresenter(interactor: VKInteractor) : BasePresenter<VKView, VKInteractor>(interactor) {
    abstract val postsCount: Int
    abstract fun requestPosts()
    abstract fun getPostData(position: Int): VKPost
    abstract fun getPostHeader(): String
}
