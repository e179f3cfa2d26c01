/*
 * Catalogue navigation: go one category deeper or open a product, carrying the seller id along.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.router

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

interface CategoriesRouter {
    fun openNextCategory(category: CategoryData, sellerId: String)
    fun openProduct(product: ProductData, sellerId: String)
}
