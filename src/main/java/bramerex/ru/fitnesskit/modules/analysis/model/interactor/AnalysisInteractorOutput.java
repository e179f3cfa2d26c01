/*
 * Callback that receives the loaded analyses as presenter-level AnalysisData rows.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData;

public interface AnalysisInteractorOutput {

    void analysisReceived(List<AnalysisData> analysis);
}
