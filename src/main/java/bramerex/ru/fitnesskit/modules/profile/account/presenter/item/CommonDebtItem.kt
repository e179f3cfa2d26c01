/*
 * Debt row carrying an already formatted debt string.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

class CommonDebtItem(val debt: String)
