/*
 * Robolectric tests of the three badges the side-menu presenter exposes (unread notifications,
 * chat, clients in the club) and of how the bottom bar and the More list draw them. Before each
 * test every stored Message row is deleted from the app database. After each test the chat message
 * the first test adds to the fake backend's "chatMessages" list is removed and the session is
 * logged out. The first test drives the badges from backend data and a logout. The second feeds
 * counts straight into the presenter. The third reads one notification through the UI and expects
 * the More list's count to drop.
 */
package bramerex.ru.fitnesskit.app.menu;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenterImpl;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.fcm.FcmToken;
import bramerex.ru.fitnesskit.modules.messages.model.entity.Message;
import bramerex.ru.fitnesskit.modules.messages.view.MessageFullFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MenuBadgesTest {

    private final JsonObject message = new JsonObject();

    @Before
    public void noNotificationReadYet() {
        // Clearing the local Message table means no earlier test's read notifications lower the
        // counts, which the exact "2" checks below depend on.
        FitnessKitApp.getComponents().appComponent().db().deleteAllObjects(Message.class);
    }

    @After
    public void restore() {
        TestApp.backend.state.list("chatMessages").remove(message);
        TestApp.logout();
    }

    /** The chat mark of the tab bar goes once the count is 0, here after logging out from the account screen. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void badgesShowUnreadNotificationsChatAndClientsInClub() {
        // Logs in as client 2, the clientId the unread message below carries, so it adds exactly
        // one to the chat badge.
        TestApp.login("79000000002");
        message.addProperty("id", 9001);
        message.addProperty("roomId", 0);
        message.addProperty("clientId", 2);
        message.addProperty("userId", 100);
        message.addProperty("text", "Здравствуйте");
        message.addProperty("date", "2026-12-13T09:00:00");
        message.addProperty("isRead", false);
        TestApp.backend.state.list("chatMessages").add(message);

        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        SideMenuPresenter presenter = host.navigationBar.presenter;
        presenter.reload();
        // The chat and clients badges are only checked once both are non-null; the notifications
        // badge is read without waiting.
        TestApp.await(() -> presenter.getChatBadgeData() != null && presenter.getClientsCountBadgeData() != null);
        assertEquals("2", presenter.getNotificationsBadgeData().getText());
        assertEquals("1", presenter.getChatBadgeData().getText());
        // The clients count of "37" comes from the fake backend's data, and the mark view exists
        // while any badge is set.
        assertEquals("37", presenter.getClientsCountBadgeData().getText());
        assertNotNull(host.findViewById(R.id.badge));

        // Logs out the way a user does: open the account screen, tap the logout button, confirm
        // with the dialog's positive button. Once back on MoreFragment the mark view must
        // disappear.
        presenter.menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment.class).requireView(), "Выйти");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(host, MoreFragment.class);
        TestApp.await(() -> host.findViewById(R.id.badge) == null);
    }

    @Test
    public void notificationBadgeIsCappedAndClearedAndClientsCountIsNot() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        SideMenuPresenterImpl presenter = (SideMenuPresenterImpl) host.navigationBar.presenter;
        // The notifications badge caps at 9, so 12 reads "9"; a count of 0 clears it to null
        // instead of showing "0"; the clients count has no cap, so 137 stays "137".
        presenter.receivedUnreadMessagesCount(12);
        assertEquals("9", presenter.getNotificationsBadgeData().getText());
        presenter.receivedUnreadMessagesCount(0);
        assertNull(presenter.getNotificationsBadgeData());
        presenter.clientCountReceived(137);
        assertEquals("137", presenter.getClientsCountBadgeData().getText());
    }

    /** A notification read on the device lowers the count the More list shows. */
    @Test
    public void readNotificationLowersTheCount() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        ((FitnessKitApp) host.getApplication()).setFcmToken("badge-test-token");
        TestApp.await(() -> {
            List<FcmToken> tokens = FitnessKitApp.getComponents().appComponent().db().loadObjects(FcmToken.class);
            return tokens.size() == 1 && tokens.get(0).getSavedOnBackend();
        });
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        ListView rows = shown(host, MoreFragment.class).requireView().findViewById(R.id.menu_list_view);
        // With no notification read yet, the More list's notifications row must reach "2".
        TestApp.await(() -> "2".equals(notificationsBadge(rows)));
        // Taps the notifications row with its real position in the list, then opens the first
        // notification.
        rows.performItemClick(notificationsRow(rows), rows.getPositionForView(notificationsRow(rows)), 0);
        ListView list = shown(host, MessagesFragment.class).requireView().findViewById(R.id.list_view);
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shown(host, MessageFullFragment.class);
        // Two Back presses go from the notification's detail to the list and then back to More,
        // which is rebuilt; reading one notification should leave "1".
        host.onBackPressed();
        shown(host, MessagesFragment.class);
        host.onBackPressed();
        ListView again = shown(host, MoreFragment.class).requireView().findViewById(R.id.menu_list_view);
        TestApp.await(() -> "1".equals(notificationsBadge(again)));
    }

    /**
     * findText can return a nested view, so this climbs parents until it reaches the ListView's
     * direct child, the view that getPositionForView and performItemClick expect.
     */
    private static View notificationsRow(ListView rows) {
        View row = TestApp.findText(rows, "Уведомления");
        while (row.getParent() != rows) row = (View) row.getParent();
        return row;
    }

    private static String notificationsBadge(ListView rows) {
        TextView badge = notificationsRow(rows).findViewById(R.id.tvBadge);
        // A hidden badge counts as "", so a stale text left in a hidden view never satisfies the
        // waits on "2" or "1".
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }
}
