/*
 * Debts model: load the debts, or request one order for all of them.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

interface DebtsInteractor {
    fun requestData()
    fun requestOrderForAllDebts()
}
