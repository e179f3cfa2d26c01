/*
 * Plain holder for a totals row: a label and a preformatted sum.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

class TotalSumItem(
    val name: String,
    val sum: String
)
