/*
 * List presenter contract for analyses. requestAnalysis starts loading, the count and per-index
 * data methods feed the list adapter, and analysisSelected reacts to a tapped row by its index.
 */
package bramerex.ru.fitnesskit.modules.analysis.presenter;

import bramerex.ru.fitnesskit.base.BaseListPresenter;
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractor;
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisView;

public abstract class AnalysisPresenter extends BaseListPresenter<AnalysisView, AnalysisInteractor, AnalysisData> {

    public AnalysisPresenter(AnalysisInteractor interactor) {
        super(interactor);
    }

    public abstract void requestAnalysis();

    public abstract void analysisSelected(int index);

    public abstract AnalysisData getAnalysisData(int index);

    public abstract int getAnalysisCount();
}
