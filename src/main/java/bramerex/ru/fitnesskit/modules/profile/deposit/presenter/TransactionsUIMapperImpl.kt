/*
 * Flattens transactions grouped by date string into display items: one header per key, followed by
 * that key's transactions, in the map's own iteration order.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.util.TimeFormatter

class TransactionsUIMapperImpl : TransactionsUIMapper {

    override fun map(transactions: Map<String, List<Transaction>>): List<Any> {
        val itemsList = mutableListOf<Any>()

        transactions.forEach {
            val header = HeaderItem(it.key)
            itemsList.add(header)

            it.value.forEach { transaction ->

                val transactionItem = transaction.let { transactionsItem ->
                    val isNegative = transactionsItem.cost < 0
                    // Only non-negative costs get an explicit plus, because formatting a negative
                    // number already yields the minus; zero shows as +0.00.
                    val plus = if (isNegative) "" else "+"

                    // The cost is formatted with two decimals in the default locale, so 150.0
                    // becomes +150.00 and -75.5 becomes -75.50; the colour follows the same sign
                    // test.
                    TransactionItem(transactionsItem.name,
                            TimeFormatter.format(transactionsItem.date),
                            plus + String.format("%.2f", transactionsItem.cost),
                            if (isNegative) R.color.transaction_minus else R.color.transaction_plus)
                }

                itemsList.add(transactionItem)
            }
        }

        return itemsList
    }


}
