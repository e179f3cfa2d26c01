/*
 * Deposit details: id, name, float balance, bonus flag and the deposit's transaction list.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.entity

class DepositDetails(
        var id: String = "",
        var name: String = "",
        var balance: Float = 0f,
        var bonus: Boolean = false,
        var transactions: List<Transaction> = emptyList()
)
