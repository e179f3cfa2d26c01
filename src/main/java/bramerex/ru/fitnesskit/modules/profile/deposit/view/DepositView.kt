/*
 * Deposit screen: shows detail rows and supplies the deposit's id, name, amount and bonus flag.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import bramerex.ru.fitnesskit.base.BaseView

interface DepositView : BaseView {
    fun showDepositDetails(data: List<Any>)
    fun getDepositId(): String
    fun getDepositName(): String
    fun getDepositAmount(): String
    fun isBonus(): Boolean
}
