/*
 * Catalogue screen actions: load data, set up from a category, and open a tapped category or
 * product row.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.ProductItem

interface CategoriesPresenter {
    fun requestData()
    fun initFromCategory()
    fun categoryClicked(item: CategoryItem)
    fun productClicked(item: ProductItem)
}
