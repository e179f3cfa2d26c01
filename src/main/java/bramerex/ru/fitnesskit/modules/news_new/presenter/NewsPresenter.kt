/*
 * Contract for a news screen presenter: fetch the posts, and release its work on destroy.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter

interface NewsPresenter {
    fun fetchNewsPosts()
    fun destroy()
}
