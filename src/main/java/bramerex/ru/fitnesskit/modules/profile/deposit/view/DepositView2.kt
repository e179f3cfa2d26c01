/*
 * Second deposit view: shows detail rows and the deposit list, shows or hides the transactions
 * placeholder, and clears the transaction adapter.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

interface DepositView2 : BaseView {
    fun showDepositDetails(data: List<Any>)
    fun showDeposits(data: List<Deposit>)
    fun showTransactionsPlaceholder()
    fun hideTransactionsPlaceholder()
    fun clearTransactionAdapter()
}
