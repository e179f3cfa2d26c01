/*
 * DaggerInitializer builds the Dagger AppComponent from an AppModule over the given Context and
 * creates each feature's component holder exactly once, in the constructor. The AppComponent is
 * built lazily on the first appComponent() call. The constructor makes that first call itself, so
 * all eight holders receive the same instance. The holders then live in fields for the object's
 * lifetime, and clearComponents asks seven of them to drop their presenter and interactor.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import bramerex.ru.fitnesskit.app.menu.assembler.SideMenuComponents;
import bramerex.ru.fitnesskit.modules.contacts.assembler.ContactsComponents;
import bramerex.ru.fitnesskit.modules.form.assembler.FormComponents;
import bramerex.ru.fitnesskit.modules.freeze.assembler.FreezeComponents;
import bramerex.ru.fitnesskit.modules.messages.assembler.MessagesComponents;
import bramerex.ru.fitnesskit.modules.news.assembler.VKComponents;
import bramerex.ru.fitnesskit.modules.promotions.assembler.PromotionsComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;

public class DaggerInitializer implements Components {

    private AppComponent appComponent;
    private Context appContext;

    //Components
    private ScheduleComponents scheduleComponents;
    private VKComponents vkComponents;
    private ContactsComponents contactsComponents;
    private PromotionsComponents promotionsComponents;
    private MessagesComponents messagesComponents;
    private FormComponents formComponents;
    private FreezeComponents freezeComponents;
    private SideMenuComponents sideMenuComponents;

    /**
     * appContext must be assigned before the first appComponent() call, because buildAppComponent
     * reads it to create the AppModule.
     */
    public DaggerInitializer(Context context) {
        appContext = context;
        scheduleComponents = new ScheduleComponents(appComponent());
        vkComponents = new VKComponents(appComponent());
        contactsComponents = new ContactsComponents(appComponent());
        promotionsComponents = new PromotionsComponents(appComponent());
        messagesComponents = new MessagesComponents(appComponent());
        formComponents = new FormComponents(appComponent());
        freezeComponents = new FreezeComponents(appComponent());
        sideMenuComponents = new SideMenuComponents(appComponent());
    }


    /**
     * Rebuilds the graph unconditionally. Calling it again gives appComponent() a new instance,
     * while the holders keep the one they were handed at construction.
     */
    public void buildAppComponent() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(appContext)).build();
    }

    @Override
    public AppComponent appComponent() {
        // Builds on first use only; later calls return the same cached instance.
        if (appComponent == null) {
            buildAppComponent();
        }
        return appComponent;
    }

    /**
     * For each holder, clears the presenter first and then the interactor. sideMenuComponents is
     * not touched here.
     */
    @Override
    public void clearComponents() {
        vkComponents.clearPresenter();
        vkComponents.clearInteractor();
        scheduleComponents.clearPresenter();
        scheduleComponents.clearInteractor();
        contactsComponents.clearPresenter();
        contactsComponents.clearInteractor();
        promotionsComponents.clearPresenter();
        promotionsComponents.clearInteractor();
        messagesComponents.clearPresenter();
        messagesComponents.clearInteractor();
        formComponents.clearPresenter();
        formComponents.clearInteractor();
        freezeComponents.clearPresenter();
        freezeComponents.clearInteractor();
    }

    @Override
    public ScheduleComponents scheduleComponents() {
        return scheduleComponents;
    }

    @Override
    public VKComponents vkComponents() {
        return vkComponents;
    }

    @Override
    public ContactsComponents contactsComponents() {
        return contactsComponents;
    }

    @Override
    public PromotionsComponents promotionsComponents() {
        return promotionsComponents;
    }

    @Override
    public MessagesComponents messagesComponents() {
        return messagesComponents;
    }

    @Override
    public FormComponents formComponents() {
        return formComponents;
    }

    @Override
    public FreezeComponents freezeComponents() {
        return freezeComponents;
    }

    @Override
    public SideMenuComponents sideMenuComponents() {
        return sideMenuComponents;
    }
}
