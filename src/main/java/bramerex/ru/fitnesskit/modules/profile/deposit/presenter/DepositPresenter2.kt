/*
 * Second deposit screen variant: it loads the deposit list and one deposit's details, and it
 * starts refills.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

interface DepositPresenter2 {
    fun requestDepositDetails(deposit: Deposit)
    fun requestDeposits()
    fun refillDepositClicked(depositId: String)
}
