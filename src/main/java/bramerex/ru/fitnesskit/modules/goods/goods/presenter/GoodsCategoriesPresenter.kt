/*
 * Holds the category names the interactor returns and serves them by position to the list through
 * getCount and getCategory. On a tap it opens GoodsFragment for that category with the view's
 * seller id.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesView
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class GoodsCategoriesPresenter(private val interactor: GoodsInteractor, private val view: GoodsCategoriesView) {
    private val requests = CompositeDisposable()
    /**
     * Replaced whole on each successful emission. It is empty until the first one, so getCount is
     * 0 while the request runs.
     */
    private var categories: List<String> = emptyList()

    fun getCount() = categories.size

    fun getCategory(position: Int) = categories[position]

    fun requestCategories() {
        view.showProgressBar()
        // doFinally hides the spinner on completion, error or disposal. An error keeps the
        // previous list and still refreshes the view.
        interactor.requestCategories().doFinally { view.hideProgressBar() }.subscribeBy(
            onNext = {
                categories = it
                view.updateView()
            },
            onError = {
                ErrorHandler().handle(it)
                view.updateView()
            }).addTo(requests)
    }

    /** Drops a categories request that is still running, so it no longer holds the closed screen. */
    fun destroy() = requests.clear()

    /**
     * The position must be within the current list, or indexing throws.
     */
    fun categoryTapped(position: Int) =
        view.fragmentNavigator.changeFragment(GoodsFragment.newInstance(categories[position], view.getSellerId()))
}
