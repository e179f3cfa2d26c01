/*
 * Swaps screens in R.id.content_frame through the activity's FragmentManager and chooses
 * design-specific fragments from Settings. Most navigateTo methods first call clearComponents on
 * the app's components and then go through changeFragment, which uses the fragment's class name
 * both as the back-stack entry name and as the tag. The SMS-login methods use fixed tags instead,
 * and openPendingModule looks fragments up by those same tags. removeLastFragmentFromBackStack
 * also depends on entry names matching fragment tags.
 */
package bramerex.ru.fitnesskit.app;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.LoginFlow;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment2;
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisFragment;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsFragment;
import bramerex.ru.fitnesskit.modules.form.view.FormFragment;
import bramerex.ru.fitnesskit.modules.freeze.view.FreezeFragment;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment;
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessageFullFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;
import bramerex.ru.fitnesskit.modules.messages.view.NotificationDescriptionFragment;
import bramerex.ru.fitnesskit.modules.news.view.VKFragment;
import bramerex.ru.fitnesskit.modules.news_new.view.NewsFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment2;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsFragment;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment;
import bramerex.ru.fitnesskit.modules.promotions.view.newDesign.PromotionsFragment3;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationsFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsFragment;
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientFragment;
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment;
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsFragment;
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentFragment;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;

public class FragmentNavigator {

    /**
     * Owned by the host activity; every transaction in this class goes through it.
     */
    private FragmentManager fragmentManager;
    protected FitnessKitApp app;
    protected Activity activity;

    public FragmentNavigator(final Activity activity, final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Casts the application context, so the host app must run as FitnessKitApp.
        this.app = (FitnessKitApp) activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Replaces the content without a back-stack entry or transition, so Back will not return to
     * the previous screen, and a plain commit throws if the activity state has already been saved.
     */
    public void openChatRooms() {
        fragmentManager
                .beginTransaction()
                .replace(R.id.content_frame, new ChatRoomFragment())
                .commit();
    }

    public void navigate(int destinationId) {

    }

    /**
     * The tag must match the one navigateToSmsLogin used for the same design and login-flow
     * settings; otherwise the login fragment is not found and nothing happens.
     */
    public void openPendingModule() {

        String tag = "SmsLoginFragment";
        if (Settings.DESIGN == TypeDesign.SURGUT || Settings.LOGIN_FLOW == LoginFlow.FITPASS_SMS) {
            tag = "SmsLogin2Fragment";
        }

        if (fragmentManager.findFragmentByTag(tag) != null) {
            // Inclusive pop removes the login entry and everything above it, and only then does
            // the side-menu presenter open the module that was waiting.
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            app.components().sideMenuComponents().presenter().presenter().openPendingModule();
        }
    }

    /**
     * Unlike the navigateTo methods, this keeps the current components instead of clearing them
     * first.
     */
    public void openClientSearch() {
        changeFragment(new SearchClientFragment());
    }

    public void navigateToVKNews() {
        app.components().clearComponents();
        changeFragment(new VKFragment());
    }

    public void navigateToNews() {
        app.components().clearComponents();
        changeFragment(new NewsFragment());
    }

    public void navigateToContacts() {
        app.components().clearComponents();
        changeFragment(new ContactsFragment());
    }

    public void navigateToPromotions() {
        app.components().clearComponents();
        changeFragment(new PromotionsFragment3());
    }

    public void navigateToSchedule() {
        app.components().clearComponents();
        changeFragment(new TimeTableFragment());
    }

    public void navigateToChangeClub() {
        app.components().clearComponents();
        changeFragment(new SelectClubFragment());
    }

    public void navigateToTeam() {
        app.components().clearComponents();
        changeFragment(new TeamFragment());
    }

    public void navigateToTeamDepartments() {
        app.components().clearComponents();
        changeFragment(new DepartmentsFragment());
    }

    public void navigateToFreeze() {
        app.components().clearComponents();
        changeFragment(new FreezeFragment());
    }

    public void navigateToMessages() {
        app.components().clearComponents();
        changeFragment(new MessagesFragment());
    }

    public void navigateToMore() {
        app.components().clearComponents();
        // SURGUT design gets the alternative fragment; every other design uses the default one.
        // navigateToAccount and navigateToPrePayment follow the same rule.
        if (Settings.DESIGN == TypeDesign.SURGUT)
            changeFragment(new MoreFragment2());
        else
            changeFragment(new MoreFragment());
    }

    public void navigateToAnalysis() {
        app.components().clearComponents();
        changeFragment(new AnalysisFragment());
    }

    public void navigateToSmsLogin() {
        app.components().clearComponents();
        // Same condition as openPendingModule, so the tag written here is the one that method
        // later searches for.
        if (Settings.DESIGN == TypeDesign.SURGUT || Settings.LOGIN_FLOW == LoginFlow.FITPASS_SMS) {
            fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .addToBackStack("SmsLogin2Fragment")
                    .replace(R.id.content_frame, new SmsLogin2Fragment(), "SmsLogin2Fragment")
                    .commitAllowingStateLoss();
        } else {
            fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .addToBackStack("SmsLoginFragment")
                    .replace(R.id.content_frame, new SmsLoginFragment(), "SmsLoginFragment")
                    .commitAllowingStateLoss();
        }
    }

    public void navigateToChangeProfile(String source) {
        app.components().clearComponents();
        // The source string is passed to the fragment unchanged through its factory.
        changeFragment(UserInputDataFragment.Companion.newInstance(source));
    }

    public void navigateToAccount() {
        app.components().clearComponents();
        if(Settings.DESIGN == TypeDesign.SURGUT)
            changeFragment(new AccountFragment2());
        else
            changeFragment(new AccountFragment());
    }

    public void navigateToChat() {
        app.components().clearComponents();
        changeFragment(new ChatRoomFragment());
    }

    public void navigateToGoodsCategories() {
        app.components().clearComponents();
        changeFragment(CategoriesFragment.Companion.newInstance(""));
    }

    public void navigateToProductCategories(){
        app.components().clearComponents();
        changeFragment(new GoodsCategoriesFragment());
    }

    public void navigateToPrePayment() {
        app.components().clearComponents();
        if (Settings.DESIGN == TypeDesign.SURGUT)
            changeFragment(new PrePaymentFragment2());
        else
            changeFragment(new PrePaymentFragment());
    }

    public void navigateToScheduledLessons(){
        app.components().clearComponents();
        changeFragment(new ScheduledLessonsFragment());
    }

    public void navigateToPersonalAppointment(){
        app.components().clearComponents();
        changeFragment(new PersonalAppointmentFragment());
    }

    public void navigateToClubCards(){
        app.components().clearComponents();
        changeFragment(new ClubCardsFragment());
    }

    /**
     * Assumes the top entry's name equals its fragment's tag, as changeFragment sets it. An empty
     * back stack gives index -1, and getBackStackEntryAt throws.
     */
    public void removeLastFragmentFromBackStack() {
        FragmentManager fm = fragmentManager;
        int last = fm.getBackStackEntryCount() - 1;
        String tag = fm.getBackStackEntryAt(last).getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        // popBackStack is asynchronous, so the fragment found above is also hidden in a separate
        // transaction.
        fm.popBackStack();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * Like openClientSearch, this and the two methods below keep the current components.
     */
    public void showMessageDescription() {
        if (Settings.DESIGN == TypeDesign.SURGUT)
            changeFragment(new NotificationDescriptionFragment());
        else
            changeFragment(new MessageFullFragment());
    }

    public void navigateToForm(){
        changeFragment(new FormFragment());
    }

    public void navigateToScheduleNotifications(){
        changeFragment(new NotificationsFragment());
    }

    /**
     * Every call adds a back-stack entry, so opening the same screen twice stacks two entries with
     * the same name and tag. commitAllowingStateLoss lets it commit after state is saved, at the
     * cost of losing this transaction if the activity is restored.
     */
    public void changeFragment(@NonNull Fragment fragment) {
        fragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .addToBackStack(fragment.getClass().getName())
                .replace(R.id.content_frame, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
