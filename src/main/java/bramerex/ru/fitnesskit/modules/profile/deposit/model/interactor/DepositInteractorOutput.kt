/*
 * Receives full deposit details, or a signal that loading them failed.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails

interface DepositInteractorOutput {
    fun receivedTransactions(data: DepositDetails)
    fun receivedError()
}
