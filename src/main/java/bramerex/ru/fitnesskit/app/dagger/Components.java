/*
 * Components declares the holder that hands out the app-wide Dagger AppComponent and one component
 * holder per feature module: schedule, news, contacts, promotions, messages, form, freeze and side
 * menu.
 */
package bramerex.ru.fitnesskit.app.dagger;

import bramerex.ru.fitnesskit.app.menu.assembler.SideMenuComponents;
import bramerex.ru.fitnesskit.modules.contacts.assembler.ContactsComponents;
import bramerex.ru.fitnesskit.modules.form.assembler.FormComponents;
import bramerex.ru.fitnesskit.modules.freeze.assembler.FreezeComponents;
import bramerex.ru.fitnesskit.modules.messages.assembler.MessagesComponents;
import bramerex.ru.fitnesskit.modules.news.assembler.VKComponents;
import bramerex.ru.fitnesskit.modules.promotions.assembler.PromotionsComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;

public interface Components {
    AppComponent appComponent();
    /**
     * Reset call for the cached objects inside the feature holders.
     */
    void clearComponents();
    ScheduleComponents scheduleComponents();
    VKComponents vkComponents();
    ContactsComponents contactsComponents();
    PromotionsComponents promotionsComponents();
    MessagesComponents messagesComponents();
    FormComponents formComponents();
    FreezeComponents freezeComponents();
    SideMenuComponents sideMenuComponents();
}
