/*
 * Routing from promotions: it opens a chat about the given promotion.
 */
package bramerex.ru.fitnesskit.modules.promotions.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData

interface PromotionsRouter : BaseRouter {
    fun openChat(promotion: PromotionData)
}
