/*
 * Receives the loaded catalogue as a CategoryData tree.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData

interface CategoriesInteractorOutput {
    fun receiveData(category: CategoryData)
}
