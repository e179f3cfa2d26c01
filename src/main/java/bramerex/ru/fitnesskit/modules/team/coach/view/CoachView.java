/*
 * Coach screen contract, which exposes the coach data being shown.
 */
package bramerex.ru.fitnesskit.modules.team.coach.view;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData;

public interface CoachView extends BaseView {
    CoachData getCoach();
}
