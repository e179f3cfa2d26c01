/*
 * Base for the coach screen presenter. It binds to the coach view with an untyped interactor and
 * declares the taps the screen forwards: enrol, services, chat and phone.
 */
package bramerex.ru.fitnesskit.modules.team.coach.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachView;

public abstract class CoachPresenter extends BasePresenter<CoachView, Object> {

    public abstract void enrollTapped();

    public abstract void servicesTapped();

    public abstract void chatClicked();

    public abstract void phoneClicked();
}
