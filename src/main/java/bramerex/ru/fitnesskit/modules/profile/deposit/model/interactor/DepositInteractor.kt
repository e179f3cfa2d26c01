/*
 * Deposit model: request the details for a deposit id and bonus flag.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

interface DepositInteractor {
    fun requestDepositDetails(id: String, bonus: Boolean)
}
