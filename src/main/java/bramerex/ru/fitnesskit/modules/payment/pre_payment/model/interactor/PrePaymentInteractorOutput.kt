/*
 * Receives the loaded deposits and one of three deposit-payment outcomes: success, a not-enough
 * error, or any other error.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

interface PrePaymentInteractorOutput {
    fun receiveDeposits(deposits: List<Deposit>)
    fun payFromDepositSuccess()
    fun payFromDepositErrorNotEnough()
    fun payFromDepositError()
}
