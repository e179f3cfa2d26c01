/*
 * Each call returns an Observable that runs its request on the io scheduler and emits on the main
 * thread; presenters subscribe to it.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The selected club's goods categories, and the products of one category.
 */
class GoodsInteractor(private val db: DB) {
    /**
     * The club id is read from the database when this method is called, not when the Observable is
     * subscribed.
     */
    fun requestCategories(): Observable<List<String>> = ServiceFactory.getGoodsApiService()
        .getCategories(db.getSelectedClub().club.id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Wrapping into ProductData happens before observeOn, so it runs off the main thread.
     */
    fun requestProducts(category: String): Observable<List<ProductData>> = ServiceFactory.getGoodsApiService()
        .getProducts(db.getSelectedClub().club.id, category)
        .subscribeOn(Schedulers.io())
        .map { products -> products.map { ProductData(it) } }
        .observeOn(AndroidSchedulers.mainThread())
}
