/*
 * Promotions view contract with one call that refreshes its display.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import bramerex.ru.fitnesskit.base.BaseView

interface PromotionsView : BaseView {
    fun updateView()
}
