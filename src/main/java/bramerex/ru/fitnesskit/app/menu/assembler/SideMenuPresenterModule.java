/*
 * Dagger module that builds the side-menu presenter around its interactor and links the two both
 * ways.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenterImpl;
import dagger.Module;
import dagger.Provides;

@Module
public class SideMenuPresenterModule {

    @Provides
    SideMenuPresenter providePresenter(SideMenuInteractor interactor) {
        SideMenuPresenterImpl presenter = new SideMenuPresenterImpl(interactor);
        // Without this the interactor's interactorOutput stays null, and its network callbacks
        // have nowhere to deliver.
        interactor.setOutput(presenter);
        return presenter;
    }
}
