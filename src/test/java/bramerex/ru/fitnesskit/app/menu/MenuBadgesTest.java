package bramerex.ru.fitnesskit.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenterImpl;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MenuBadgesTest {

    private final JsonObject message = new JsonObject();

    @After
    public void restore() {
        TestApp.backend.state.list("chatMessages").remove(message);
        TestApp.logout();
    }

    @Test
    public void badgesShowUnreadNotificationsChatAndClientsInClub() {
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
        TestApp.await(() -> presenter.getChatBadgeData() != null && presenter.getClientsCountBadgeData() != null);
        assertEquals("2", presenter.getNotificationsBadgeData().getText());
        assertEquals("1", presenter.getChatBadgeData().getText());
        assertEquals("37", presenter.getClientsCountBadgeData().getText());
        assertNotNull(host.findViewById(R.id.badge));
    }

    @Test
    public void notificationBadgeIsCappedAndClearedAndClientsCountIsNot() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        SideMenuPresenterImpl presenter = (SideMenuPresenterImpl) host.navigationBar.presenter;
        presenter.receivedUnreadMessagesCount(12);
        assertEquals("9", presenter.getNotificationsBadgeData().getText());
        presenter.receivedUnreadMessagesCount(0);
        assertNull(presenter.getNotificationsBadgeData());
        presenter.clientCountReceived(137);
        assertEquals("137", presenter.getClientsCountBadgeData().getText());
    }
}
