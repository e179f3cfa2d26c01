package bramerex.ru.fitnesskit.app.menu.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractorImpl;

/** One side-menu presenter for the whole app, shared by the side menu, the tab bar and the navigator. */
public class SideMenuComponents {

    private final AppComponent appComponent;
    private SideMenuPresenterComponent presenterComponent;

    public SideMenuComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public SideMenuPresenterComponent presenter() {
        // Built on first call and reused afterwards; nothing here synchronizes the null check.
        if (presenterComponent == null) {
            presenterComponent = DaggerSideMenuPresenterComponent.builder()
                    .sideMenuInteractorComponent(() -> new SideMenuInteractorImpl(appComponent.db()))
                    .build();
        }
        return presenterComponent;
    }
}
