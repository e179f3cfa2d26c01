/*
 * A class with no fields; its type alone marks a dashed divider row.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

class DashedDividerItem
