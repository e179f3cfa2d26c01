/*
 * Turns transactions grouped under string keys into untyped list rows.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction

interface TransactionsUIMapper {
    fun map(transactions: Map<String, List<Transaction>>): List<Any>
}
