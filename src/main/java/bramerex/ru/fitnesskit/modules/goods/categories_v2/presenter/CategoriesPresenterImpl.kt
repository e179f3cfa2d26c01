/*
 * Drives the categories screen. requestData shows progress and asks the interactor for goods. Each
 * receiveData stores the tree on the view, shows its mapped items and hides progress. Because the
 * tree is kept on the view, initFromCategory can redraw it without a new request, and clicks are
 * resolved against it.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractor
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoriesProductsMapper
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.ProductItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.router.CategoriesRouter
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesView

class CategoriesPresenterImpl(
  interactor: CategoriesInteractor,
  private val mapper: CategoriesProductsMapper,
  private val router: CategoriesRouter,
  resourcesProvider: ResourcesProviderImpl
) : BasePresenter<CategoriesView, CategoriesInteractor>(interactor), CategoriesPresenter,
  CategoriesInteractorOutput {

  override fun requestData() {
    view.showProgressBar()
    interactor.requestGoods(view.sellerId)
  }

  override fun initFromCategory() {
    view.category?.let {
      view.showData(mapper.map(it))
    }
  }

  /**
   * This can run twice per request, once for the cache and once for the network, and the later
   * tree overwrites the stored one.
   */
  override fun receiveData(category: CategoryData) {
    view?.category = category
    view?.showData(mapper.map(category))
    view?.hideProgressBar()
  }

  /**
   * Clicks are matched to the stored tree by title: categories by category, products by name. With
   * duplicate titles the first match opens, and with no match nothing happens.
   */
  override fun categoryClicked(item: CategoryItem) {
    view.category?.childCategories?.firstOrNull { item.title == it.category }?.let {
      router.openNextCategory(it, view.sellerId)
    }
  }

  override fun productClicked(item: ProductItem) {
    view.category?.products?.firstOrNull { item.title == it.name }?.let {
      router.openProduct(it, view.sellerId)
    }
  }
}
