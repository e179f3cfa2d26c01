/*
 * Expands each debt into a DebtItem followed by a divider, so three debts give six rows and an
 * empty list gives none.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.DateFormatter

class DebtDataMapperImpl : DebtDataMapper {
    override fun map(debts: List<DebtData>): List<Any> = debts.flatMap {
        // A null date becomes an empty string instead of being formatted.
        listOf(DebtItem(it.name, it.date?.let { date -> DateFormatter.format(date) } ?: "", it.documentId, it.cost), FullDividerItem())
    }
}
