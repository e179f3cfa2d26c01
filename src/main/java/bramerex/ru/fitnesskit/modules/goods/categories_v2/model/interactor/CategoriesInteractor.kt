/*
 * Starts loading the goods catalogue for a seller id.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor

interface CategoriesInteractor {
    fun requestGoods(sellerId: String)
}
