/*
 * Presenter for the analysis list: requestAnalysis starts a load in the interactor, whose
 * analysisReceived callback stores the result and refreshes the view. The view then reads items by
 * index, and a tapped index becomes navigation through the router.
 */
package bramerex.ru.fitnesskit.modules.analysis.presenter

import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractor
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractorOutput
import bramerex.ru.fitnesskit.modules.analysis.router.AnalysisRouter

class AnalysisPresenterImpl(interactor: AnalysisInteractor) : AnalysisPresenter(interactor), AnalysisInteractorOutput {

    lateinit var router: AnalysisRouter
    var analysis: MutableList<AnalysisData> = mutableListOf()

    override fun requestAnalysis() {
        interactor.loadAnalysis()
    }

    override fun analysisSelected(index: Int) {
        router.openAnalysisDescription(analysis[index].title,analysis[index].fileUrl)
    }

    override fun getAnalysisData(index: Int): AnalysisData {
        return analysis[index]
    }

    override fun getAnalysisCount(): Int {
        return analysis.size
    }

    override fun analysisReceived(analysis: MutableList<AnalysisData>) {
        // The inherited data field and the analysis field both get the same list object.
        data = analysis
        this.analysis = analysis
        view?.updateView()
    }
}
