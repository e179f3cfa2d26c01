/*
 * Deposit header row with a name, a formatted amount and a bonus flag.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item

class DepositItem(val name: String, val amount: String, val bonus: Boolean)
