/*
 * Flattens a category into display rows; List<Any> lets rows of different kinds sit in one list.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData

interface CategoriesProductsMapper {
    fun map(category: CategoryData): List<Any>
}
