/*
 * Opens the description screen for one analysis by building its fragment from the title and file
 * link and handing it to the view's fragment navigator.
 */
package bramerex.ru.fitnesskit.modules.analysis.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisDescriptionFragment

class AnalysisRouterImpl(val fragment: BaseView) : AnalysisRouter {

    override fun openAnalysisDescription(title: String, url: String) {
        val analysisDescriptionFragment = AnalysisDescriptionFragment.newInstance(title, url)
        fragment.getFragmentNavigator().changeFragment(analysisDescriptionFragment)
    }
}
