/*
 * Debt row with a formatted date, a document id and the raw float cost.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter.item

class DebtItem(val name: String, val date: String, val documentId: String, val cost: Float)
