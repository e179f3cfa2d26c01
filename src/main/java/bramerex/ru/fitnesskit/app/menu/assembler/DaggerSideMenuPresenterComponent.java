/*
 * Wires up the side menu presenter. The builder collects a presenter module, which it creates by
 * default when absent, and a required interactor component. Initialization adapts that component
 * into an interactor provider and passes it to the presenter factory. The presenter provider is
 * memoized with DoubleCheck, so presenter(), the side menu and the bottom navigation bar all
 * receive one presenter instance per component. The interactor component must be set before
 * build(), or build() throws.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBar;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBar_MembersInjector;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu_MembersInjector;

public final class DaggerSideMenuPresenterComponent implements SideMenuPresenterComponent {
  private Provider<SideMenuPresenter> providePresenterProvider;
  private SideMenuInteractorProvider interactorProvider;

  private DaggerSideMenuPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      this.interactorProvider = new SideMenuInteractorProvider(builder.sideMenuInteractorComponent);
      // DoubleCheck caches the first presenter the factory creates and returns it on every later
      // get, which is why both injected views and presenter() see the same object.
      this.providePresenterProvider = DoubleCheck.provider(SideMenuPresenterModule_ProvidePresenterFactory.create(builder.sideMenuPresenterModule, interactorProvider));
  }

  @Override
  public SideMenuPresenter presenter() {
      return providePresenterProvider.get();
  }

  @Override
  public void inject(SideMenu view) {
      injectSideMenu(view);
  }

  @Override
  public void inject(BottomNavigationBar view) {
      injectBottomNavigationBar(view);
  }

  private SideMenu injectSideMenu(SideMenu instance) {
      SideMenu_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
  }

  private BottomNavigationBar injectBottomNavigationBar(BottomNavigationBar instance) {
      BottomNavigationBar_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
  }

  public static final class Builder {
    private SideMenuPresenterModule sideMenuPresenterModule;
    private SideMenuInteractorComponent sideMenuInteractorComponent;

    private Builder() {
    }

    public SideMenuPresenterComponent build() {
      if (sideMenuPresenterModule == null) {
        this.sideMenuPresenterModule = new SideMenuPresenterModule();
      }
      if (sideMenuInteractorComponent == null) {
        // Only the interactor component is mandatory, and its absence is caught here rather than
        // at the first presenter lookup.
        throw new IllegalStateException(SideMenuInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSideMenuPresenterComponent(this);
    }

    public Builder sideMenuPresenterModule(SideMenuPresenterModule sideMenuPresenterModule) {
      // Passing null throws at once instead of falling back to the default module in build().
      this.sideMenuPresenterModule = Preconditions.checkNotNull(sideMenuPresenterModule);
      return this;
    }

    public Builder sideMenuInteractorComponent(SideMenuInteractorComponent sideMenuInteractorComponent) {
      this.sideMenuInteractorComponent = Preconditions.checkNotNull(sideMenuInteractorComponent);
      return this;
    }
  }

  /**
   * Adapts the component into a Provider, calling interactor() anew on every get rather than
   * caching the result.
   */
  private static class SideMenuInteractorProvider implements Provider<SideMenuInteractor> {
    private final SideMenuInteractorComponent sideMenuInteractorComponent;

    SideMenuInteractorProvider(SideMenuInteractorComponent sideMenuInteractorComponent) {
      this.sideMenuInteractorComponent = sideMenuInteractorComponent;
    }

    @Override
    public SideMenuInteractor get() {
      // A null interactor fails fast with a NullPointerException that carries this message.
      return Preconditions.checkNotNull(sideMenuInteractorComponent.interactor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
