/*
 * Converts DebtData into the untyped rows of the debts screen.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

interface DebtDataMapper {
    fun map(debts: List<DebtData>): List<Any>
}
