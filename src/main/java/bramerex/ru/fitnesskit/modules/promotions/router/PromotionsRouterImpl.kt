package bramerex.ru.fitnesskit.modules.promotions.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData

/**
 * Asks the club about a promotion: its name is sent to the admin chat as the first message.
 */
class PromotionsRouterImpl(navigator: FragmentNavigator) : BaseRouterImpl(navigator), PromotionsRouter {
    /**
     * Only the name is passed on; the description and url are not sent.
     */
    override fun openChat(promotion: PromotionData) = openChat(promotion.name)
}
