/*
 * Wires the analysis module by hand. The interactor gets the app's database and the presenter gets
 * the interactor. The two are then linked both ways, and the router and presenter view are both
 * built on the same fragment.
 */
package bramerex.ru.fitnesskit.modules.analysis

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractorImpl
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisPresenterImpl
import bramerex.ru.fitnesskit.modules.analysis.router.AnalysisRouterImpl
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisFragment

class AnalysisAssembler {

    fun assemble(view: AnalysisFragment) {
        val db = FitnessKitApp.components(view.requireContext()).appComponent().db()
        val interactor = AnalysisInteractorImpl(db)
        val presenter = AnalysisPresenterImpl(interactor)
        interactor.output = presenter
        presenter.router = AnalysisRouterImpl(view)
        presenter.view = view
        view.presenter = presenter
    }
}
