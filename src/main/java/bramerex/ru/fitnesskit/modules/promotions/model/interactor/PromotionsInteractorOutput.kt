/*
 * Receives the promotions list, which is empty after a failed request.
 */
package bramerex.ru.fitnesskit.modules.promotions.model.interactor

import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData

interface PromotionsInteractorOutput {
    fun receivePromotionsData(promotions: MutableList<PromotionData>)
}
