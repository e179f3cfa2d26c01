/*
 * Opens the payment screen to refill the given deposit.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.router

interface DepositRouter {
    fun openPayment(depositId: String)
}
