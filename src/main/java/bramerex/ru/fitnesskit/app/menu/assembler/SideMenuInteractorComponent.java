/*
 * Supplies the side-menu interactor to the presenter component. SideMenuComponents passes it as a
 * lambda.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;

public interface SideMenuInteractorComponent {
    SideMenuInteractor interactor();
}
