/*
 * What the product screen's view calls: only the buy-button press.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.presenter

interface ProductDescriptionPresenter {
    fun buyClicked()
}
