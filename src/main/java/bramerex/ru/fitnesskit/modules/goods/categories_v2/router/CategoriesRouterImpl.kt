/*
 * Pushes screens through the fragment's navigator. A subcategory opens a new CategoriesFragment
 * and a product opens GoodsProductFragment, and both get the same seller id, so each catalogue
 * level is its own screen.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.router

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment

class CategoriesRouterImpl(private val fragment: CategoriesFragment) : CategoriesRouter {
    override fun openNextCategory(category: CategoryData, sellerId: String) =
        fragment.fragmentNavigator.changeFragment(CategoriesFragment.newInstance(category, sellerId))

    override fun openProduct(product: ProductData, sellerId: String) =
        fragment.fragmentNavigator.changeFragment(GoodsProductFragment.newInstance(product, sellerId))
}
