/*
 * Deposit screen: load the details, or start a refill for a deposit.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

interface DepositPresenter {
    fun requestDepositDetails()
    fun refillDepositClicked(depositId: String)
}
