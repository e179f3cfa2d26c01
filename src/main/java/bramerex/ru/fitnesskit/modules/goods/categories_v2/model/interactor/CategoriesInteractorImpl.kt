/*
 * Loads a club's product category tree. The cached tree from the database goes to the output at
 * once, then the network result replaces the cache and goes out again. Category entities are
 * turned into CategoryData recursively before delivery.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.network.ServiceFactory

class CategoriesInteractorImpl(db: DB) : BaseInteractor<CategoriesInteractorOutput>(db),
  CategoriesInteractor {

  override fun requestGoods(sellerId: String) {

    val category = loadProductsFromDB()

    val clubId = db.getSelectedClub().club.id

    // Show cached data first, then refresh from the network
    if (category != null) {
      interactorOutput.receiveData(mapCategory(category))
    }

    // Each emission deletes every cached Category before saving the new one, so the database holds
    // one tree, which loadProductsFromDB reads back as element 0.
    ServiceFactory.getGoodsApiService2().getProducts(clubId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
      onNext = { category ->
        db.deleteAllObjects(Category::class.java)
        db.persistObject(category)
        interactorOutput.receiveData(mapCategory(category))
      },
      onError = {
        if (category == null) interactorOutput.receiveData(CategoryData("Услуги"))
        ErrorHandler().handle(it)
      })
  }

  /**
   * Null child or product lists become empty lists at every level of the tree.
   */
  private fun mapCategory(category: Category): CategoryData {
    return CategoryData(
      category.category,
      category.childCategories?.map { mapCategory(it) }.orEmpty(),
      category.products?.map { ProductData(it) }.orEmpty()
    )
  }

  private fun loadProductsFromDB(): Category? {
    val products = db.loadObjects(Category::class.java)
    return if (!products.isEmpty()) {
      products[0]
    } else {
      null
    }
  }
}
