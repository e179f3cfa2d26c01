/*
 * Contract for loading the newer feed as an Observable of domain Posts.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.interactor

import bramerex.ru.fitnesskit.modules.news_new.model.entity.Post
import io.reactivex.Observable

interface NewsInteractor {
    fun getPosts(): Observable<List<Post>>
}
