/*
 * Holds the products of one category from the interactor and serves them by position to the list
 * through getCount and getProduct. On a tap it opens GoodsProductFragment for that product with
 * the view's seller id.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsView
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class GoodsPresenter(private val interactor: GoodsInteractor, private val view: GoodsView) {
    private val requests = CompositeDisposable()
    /**
     * Replaced whole on each successful emission. It is empty until the first one, so getCount is
     * 0 while loading.
     */
    private var products: List<ProductData> = emptyList()

    fun getCount() = products.size

    fun getProduct(position: Int) = products[position]

    fun requestProducts(category: String) {
        view.showProgressBar()
        // doFinally hides the spinner on completion, error or disposal. An error keeps the earlier
        // products and still refreshes the view.
        interactor.requestProducts(category).doFinally { view.hideProgressBar() }.subscribeBy(
            onNext = {
                products = it
                view.updateView()
            },
            onError = {
                ErrorHandler().handle(it)
                view.updateView()
            }).addTo(requests)
    }

    /** Drops a products request that is still running, so it no longer holds the closed screen. */
    fun destroy() = requests.clear()

    /**
     * The position indexes the current list, so it must come from the list that is shown now.
     */
    fun productTapped(position: Int) =
        view.fragmentNavigator.changeFragment(GoodsProductFragment.newInstance(products[position], view.getSellerId()))
}
