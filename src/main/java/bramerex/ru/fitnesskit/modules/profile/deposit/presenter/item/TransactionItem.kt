/*
 * Transaction row with a name, a time, the amount text and a color resource for the amount.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item

import androidx.annotation.ColorRes

class TransactionItem(val name: String, val time: String, val amount: String, @ColorRes val valueColor: Int)
