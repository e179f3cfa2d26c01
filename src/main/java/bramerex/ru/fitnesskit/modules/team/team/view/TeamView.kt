/*
 * Team screen contract, with a single call to redraw after the data changes.
 */
package bramerex.ru.fitnesskit.modules.team.team.view

import bramerex.ru.fitnesskit.base.BaseView

interface TeamView : BaseView {
    fun updateView()
}
