/*
 * Loads news posts for a view. The interactor's stream is observed on the Android main thread, and
 * the progress bar shows on subscribe and hides once the stream completes, errors or is disposed.
 * Non-empty results are mapped to UI items before display, and each subscription goes into one
 * CompositeDisposable that destroy clears.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.news_new.model.interactor.NewsInteractor
import bramerex.ru.fitnesskit.modules.news_new.presenter.mapper.NewsUIMapper
import bramerex.ru.fitnesskit.modules.news_new.view.NewsView

class NewsPresenterImpl(
    private val interactor: NewsInteractor,
    private val newsUIMapper: NewsUIMapper,
    private val view: NewsView
) : NewsPresenter {

    /**
     * clear, unlike dispose, leaves the container usable, so fetchNewsPosts still works after
     * destroy.
     */
    private val requests = CompositeDisposable()

    /**
     * An empty post list shows the error screen just as a failed request does; only failures reach
     * ErrorHandler.
     */
    override fun fetchNewsPosts() {
        interactor.getPosts()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgressBar() }
            .doFinally { view.hideProgressBar() }
            .subscribeBy(
                onError = {
                    view.showErrorScreen()
                    ErrorHandler().handle(it)
                },
                onNext = {
                    if (it.isNotEmpty()) view.showData(newsUIMapper.map(it))
                    else view.showErrorScreen()
                }
            )
            .addTo(requests)
    }

    /**
     * Drops a posts request that is still running, so it no longer holds the closed screen.
     */
    override fun destroy() = requests.clear()

}
