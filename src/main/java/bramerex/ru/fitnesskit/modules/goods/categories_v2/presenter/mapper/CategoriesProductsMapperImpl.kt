/*
 * Flattens one category into display rows for a list adapter. Child categories come first, sorted
 * by name, and products follow, sorted by name. Every row is followed by a divider item.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class CategoriesProductsMapperImpl : CategoriesProductsMapper {

    override fun map(category: CategoryData): List<Any> {
        val result = mutableListOf<Any>()

        // An empty category yields an empty list, which the fragment shows as a no-goods label.
        category.childCategories.sortedBy { it.category }.forEach { categoryData ->
            result.add(CategoryItem(categoryData.category))
            result.add(FullDividerItem())
        }

        category.products.sortedBy { it.name }.forEach { product ->
            result.add(ProductItem(product.name))
            result.add(FullDividerItem())
        }

        return result
    }
}
