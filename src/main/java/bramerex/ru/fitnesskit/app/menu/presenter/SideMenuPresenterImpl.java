/*
 * Drives the app menu: it shows the items from SideMenuSettings, keeps their badges current from
 * interactor callbacks and turns a selected module id into a navigator call. Badge callbacks find
 * an item by its type, update its badge data and refresh the view when one is attached; the badge
 * getters read the same items back. menuItemSelected sends modules that need a login to the SMS
 * login screen first, storing the wanted id in a static field that openPendingModule later
 * replays. Each listed route is posted to a Handler after a short delay, while ids without a case
 * go straight to navigator.navigate.
 */
package bramerex.ru.fitnesskit.app.menu.presenter;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractorOutput;
import bramerex.ru.fitnesskit.app.menu.view.SideMenuView;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.user.User;

import static bramerex.ru.fitnesskit.app.menu.ModuleTypes.*;
import static bramerex.ru.fitnesskit.modules.messages.MessageSettings.BADGE_BACKGROUND_COLOR;
import static bramerex.ru.fitnesskit.modules.messages.MessageSettings.BADGE_TEXT_COLOR;

public class SideMenuPresenterImpl extends SideMenuPresenter implements SideMenuInteractorOutput {

    /**
     * Id of the module last navigated to, or -1 when there is none; menuItemSelected ignores a
     * repeat of it, and pressedBack resets it so the same module can be opened again.
     */
    private int currentSelectedId = -1;
    /**
     * Static, so a single pending id is shared by every presenter instance; it holds the module
     * asked for before login, and -1 means nothing is pending.
     */
    private static int pendingModuleId = -1;

    /**
     * Every route dereferences this, so setNavigator must run before the first selection reaches
     * navigation.
     */
    private FragmentNavigator navigator;

    @Override
    public void setNavigator(FragmentNavigator navigator) {
        this.navigator = navigator;
    }

    public SideMenuPresenterImpl(SideMenuInteractor interactor) {
        super(interactor);
        initItems();
    }

    private void initItems() {
        // Assigns the same list object, not a copy, so the badge changes below write into the
        // items that SideMenuSettings holds.
        data = SideMenuSettings.items;
    }

    @Override
    public void receivedUnreadMessagesCount(int count) {
        // A menu without a messages item ignores the count entirely, and the view is not told
        // about it either.
        MenuItem menuItem = findMenuItemByType(MESSAGES);
        if (menuItem == null) return;
        if(count == 0){
            menuItem.setBadgeData(null);
        }else {
            // Counts above 9 are shown as "9": 12 gives "9", and 3 gives "3".
            String text = count > 9 ? "9" : String.valueOf(count);
            menuItem.setBadgeData(new BadgeData(text, BADGE_BACKGROUND_COLOR, BADGE_TEXT_COLOR, true));
        }
        // The badge is stored even when no view is attached, so getNotificationsBadgeData can
        // still return it later.
        if (view != null) {
            view.updateNotificationCount(count);
            view.updateView();
        }
    }

    @Override
    public void newChatMessagesAvailable(int count) {
        // As with the messages badge, a zero count clears the badge.
        MenuItem item = findMenuItemByType(ModuleTypes.CHAT);
        String text = count > 9 ? "9" : String.valueOf(count);
        BadgeData badgeData = count == 0 ? null : new BadgeData(text, BADGE_BACKGROUND_COLOR, BADGE_TEXT_COLOR, true);
        // Unlike the messages callback, a missing chat item does not stop the view refresh.
        if(item != null) {
            item.setBadgeData(badgeData);
        }
        if(view != null)
            view.updateView();
    }

    @Override
    public void clientCountReceived(int count) {
        MenuItem menuItem = findMenuItemByType(CLIENTS_IN_CLUB);
        if (menuItem == null) return;
        // The clients badge is set for every count, zero included, and it uses other colour values
        // and false as the last argument, unlike the message badges.
        menuItem.setBadgeData(new BadgeData(count + "", 0, R.color.black, false));
        if (view != null) {
            view.updateView();
            view.updateOnlineCount(count);
        }
    }

    /**
     * Linear scan that returns the first item whose type matches, or null when none does; if types
     * are duplicated, only the first matching item is ever updated.
     */
    private MenuItem findMenuItemByType(int itemType) {
        MenuItem result = null;
        for(MenuItem item : data) {
            if(item.getType() == itemType) {
                result = item;
                break;
            }
        }
        return result;
    }

    @Override
    public BadgeData getNotificationsBadgeData() {
        MenuItem menuItem = findMenuItemByType(MESSAGES);
        return menuItem == null ? null : menuItem.getBadgeData();
    }

    @Override
    public BadgeData getChatBadgeData() {
        MenuItem menuItem = findMenuItemByType(CHAT);
        return menuItem == null ? null : menuItem.getBadgeData();
    }

    @Override
    public BadgeData getClientsCountBadgeData() {
        MenuItem menuItem = findMenuItemByType(CLIENTS_IN_CLUB);
        return menuItem == null ? null : menuItem.getBadgeData();
    }

    @Override
    public void requestUnreadMessages() {
        interactor.requestUnreadMessages();
    }

    /**
     * The club is delivered on the Android main thread so showClub can touch views; any error goes
     * to a new ErrorHandler instead of reaching the view.
     */
    @Override
    public void requestClub() {
        ((SideMenuInteractor) interactor).requestClub()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clubData -> ((SideMenuView) view).showClub(clubData.getName()),
                        throwable -> {
                    new ErrorHandler().handle(throwable);
                });
    }

    @Override
    public void reload() {
        // The clients count is only requested when the menu contains a clients item, because
        // clientCountReceived would drop the result otherwise.
        interactor.requestUnreadMessages();
        if (findMenuItemByType(CLIENTS_IN_CLUB) != null){
            interactor.requestClientsCount();
        }
    }

    @Deprecated
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter position indexes data, so positions must match the list order.
        menuItemSelected(data.get(i).getType());
    }

    @Override
    public void pressedBack() {
        // Without this reset, tapping the module that was open before going back would hit the
        // repeat guard and do nothing.
        currentSelectedId = -1;
    }

    @Override
    public void menuItemSelected(int selectedCellId) {
        // Milliseconds before navigation runs; the tab bar menu type sets it to 0.
        int delay = 250;
        // A module chosen by the user drops the id kept for a login left before.
        pendingModuleId = -1;
        // The recursive call clears pendingModuleId itself, so the wanted id is stored only after
        // that call returns. For example, an unauthenticated tap on module X opens SMS login and
        // leaves X pending for openPendingModule.
        if(Settings.AUTHENTICATION_NEEDED_MODULES.contains(selectedCellId) && !User.getInstance().isAuthenticated()) {
            menuItemSelected(ModuleTypes.SMS_LOGIN);
            pendingModuleId = selectedCellId;
            return;
        }
        // Selecting the module that is already open is ignored, except for SCHEDULE. This guard
        // runs before the -1 check, so replaying an empty pending id right after pressedBack
        // returns here silently, while with another module open it reaches the error below.
        if(currentSelectedId == selectedCellId && currentSelectedId != ModuleTypes.SCHEDULE) return;
        if(selectedCellId == -1) {
            new ErrorHandler().handle("mulule selected id is -1");
            return;
        }
        // The id is recorded before the delayed post, so a second tap within the delay is already
        // treated as a repeat.
        currentSelectedId = selectedCellId;

        if (Settings.MENU_TYPE == Settings.TAB_BAR_MENU_TYPE) {
            delay = 0;
        }

        switch (selectedCellId) {
            case CHAT:
                // Opening chat clears its badge locally; the view is not refreshed here.
                MenuItem item = findMenuItemByType(selectedCellId);
                if(item != null) {
                    item.setBadgeData(null);
                }
                // new Handler() binds to the calling thread's Looper, so a selection must be made
                // on a thread that has one.
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToChat();
                    }
                }), delay);
                break;
            case TEAM:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToTeam();
                    }
                }), delay);
                break;
            case VK_NEWS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToVKNews();
                    }
                }), delay);
                break;
            case PROMOTIONS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToPromotions();
                    }
                }), delay);
                break;
            case MESSAGES:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToMessages();
                    }
                }), delay);
                break;
            case NEWS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToNews();
                    }
                }), delay);
                break;
            case SCHEDULE:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToSchedule();
                    }
                }), delay);
                break;
            case FREEZE:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToFreeze();
                    }
                }), delay);
                break;
            case CONTACTS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToContacts();
                    }
                }), delay);
                break;
            case CHANGE_CLUB:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToChangeClub();
                    }
                }), delay);
                break;
            case MORE:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToMore();
                    }
                }), delay);
                break;
            case SHARED_ANALYSIS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToAnalysis();
                    }
                }), delay);
                break;
            case SMS_LOGIN:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToSmsLogin();
                    }
                }), delay);
                break;
            case CHANGE_PROFILE:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToChangeProfile("");
                    }
                }), delay);
                break;
            case GOODS_CATEGORIES:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToGoodsCategories();
                    }
                }), delay);
                break;
            case ACCOUNT:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToAccount();
                    }
                }), delay);
                break;
            case PRE_PAYMENT:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToPrePayment();
                    }
                }), delay);
                break;
            case TEAM_DEPARTMENTS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToTeamDepartments();
                    }
                }), delay);
                break;
            case SCHEDULED_LESSONS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToScheduledLessons();
                    }
                }), delay);
                break;
            case PERSONAL_APPOINTMENT:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToPersonalAppointment();
                    }
                }), delay);
                break;
            case PRODUCT_CATEGORIES:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToProductCategories();
                    }
                }), delay);
                break;
            // Club cards navigates after the delay, like the cases above.
            case CLUB_CARDS:
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        navigator.navigateToClubCards();
                    }
                }), delay);
                break;
            default:
                // Ids with no case above, such as ACHIEVEMENTS, PAYMENT, CLIENTS_IN_CLUB or the 71
                // to 79 range, go to the navigator at once, without the delay.
                navigator.navigate(selectedCellId);
                break;
        }
    }

    @Override
    public void openPendingModule() {
        // menuItemSelected clears pendingModuleId on entry, so a replay consumes the pending id
        // unless the user is still unauthenticated, in which case it is stored again.
        menuItemSelected(pendingModuleId);
    }
}
