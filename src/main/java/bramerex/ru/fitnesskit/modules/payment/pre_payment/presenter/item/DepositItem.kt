package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

/**
 * A deposit row of the account picker; doneVisible marks the chosen one.
 */
class DepositItem(val name: String, val title: String, val amount: String, val id: String, val bonus: Boolean) {
    /**
     * Mutable, so the selection can change without rebuilding the row; starts unselected.
     */
    var doneVisible: Boolean = false
}
