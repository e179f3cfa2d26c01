/*
 * Plain holder for one service row: its name and a preformatted cost string.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

class CostServicesItem (
    val name: String,
    val cost: String
)
