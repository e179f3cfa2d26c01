/*
 * Fetches the selected club's posts from the news API on the io scheduler and maps the response
 * into Post entities. Posts without a title get the club's post header.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.interactor

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.news_new.model.entity.Post
import bramerex.ru.fitnesskit.modules.news_new.model.mapper.NewsDtoMapper
import bramerex.ru.fitnesskit.network.ServiceFactory

class NewsInteractorImpl(
    private val db: DB,
    private val mapper: NewsDtoMapper
) : NewsInteractor {

    /**
     * Read once when the interactor is built, so it keeps the header of the club selected at that
     * time.
     */
    private var postHeader: String = db.getSelectedClub().club.vkPostHeader

    override fun getPosts(): Observable<List<Post>> {
        return ServiceFactory.getNewsApiService()
            .getPosts(db.getSelectedClub().club.id)
            .subscribeOn(Schedulers.io())
            .map {
                mapper.map(it.posts, postHeader)
            }

    }
}
