/*
 * Contract with a single call that starts loading promotions.
 */
package bramerex.ru.fitnesskit.modules.promotions.model.interactor

interface PromotionsInteractor {
    fun requestPromotions()
}
