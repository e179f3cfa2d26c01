/*
 * Two callbacks for team loading: one for the stored coaches, and one for the backend result or,
 * on failure, the stored fallback.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData;

public interface TeamInteractorOutput {
    void receiveCoachesData(List<CoachData> coaches);

    void receiveCoachesDataFromBackend(List<CoachData> coaches);
}
