/*
 * Debts screen: replaces its rows and its common debt text together.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.view

import bramerex.ru.fitnesskit.base.BaseView

interface DebtsView : BaseView {
    fun updateView(data: List<Any>, commonDebt: String)
}
