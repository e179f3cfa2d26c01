/*
 * Receives the debt list, the order created for all debts, or a request error.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtData

interface DebtsInteractorOutput {
    fun receivedDebts(debtsData: List<DebtData>)
    fun orderReceived(order: Order)
    fun requestOrderError()
}
