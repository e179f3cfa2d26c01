/*
 * View contract that the presenter asks to redraw through updateView.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import bramerex.ru.fitnesskit.base.BaseView

interface AnalysisView : BaseView {

    fun updateView()
}
