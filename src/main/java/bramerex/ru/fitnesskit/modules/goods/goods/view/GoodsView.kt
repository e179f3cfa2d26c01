/*
 * Product list screen contract: seller id and redraw request.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import bramerex.ru.fitnesskit.base.BaseView

interface GoodsView : BaseView {
    fun getSellerId(): String
    fun updateView()
}
