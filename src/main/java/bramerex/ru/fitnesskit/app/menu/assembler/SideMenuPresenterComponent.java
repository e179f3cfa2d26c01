/*
 * Dagger component for the side menu. presenter() builds a SideMenuPresenter through
 * SideMenuPresenterModule.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBar;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu;

/** Built by DaggerSideMenuPresenterComponent from SideMenuPresenterModule and SideMenuInteractorComponent. */
public interface SideMenuPresenterComponent {
    SideMenuPresenter presenter();

    void inject(SideMenu view);

    void inject(BottomNavigationBar view);
}
