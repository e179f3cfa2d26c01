/*
 * Robolectric tests of the chat module. The first test logs in as client 1, lists that client's
 * one room, opens it, and checks the toolbar companion and the oldest message first. It then sends
 * a message and waits until the fake backend holds it under room 1 and user 1. The second test
 * clears cookies, the user and the Retrofit client, opens chat rooms as a push does, and expects
 * an empty list. Opening a chat then must land on SMS login. After each test the User singleton is
 * cleared.
 */
package bramerex.ru.fitnesskit.modules.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.bassaer.chatmessageview.model.Message;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.modules.chat.chat_library.ChatView;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.network.ServiceFactory;
import bramerex.ru.fitnesskit.network.interceptors.CookieManager;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void logout() {
        User.getInstance().clear();
    }

    /** The client's rooms; a room's messages; a sent message is held by the backend. */
    @Test
    public void chatRoomsAndSend() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        // Logs in after the activity has started; the chat screens only load data once they are
        // opened, after the login.
        TestApp.login("79000000001");
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.CHAT);
        ChatRoomFragment rooms = TestApp.shown(host, ChatRoomFragment.class);
        ListView list = rooms.getView().findViewById(R.id.listViewChats);
        // Client 1 must have exactly one room; the first row's title must name the room's
        // companion.
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.roomTitle)).getText().toString().contains("Сергей"));
        list.performItemClick(row, 0, 0);

        ChatFragment chat = TestApp.shown(host, ChatFragment.class);
        View companion = host.findViewById(R.id.toolbar).findViewById(R.id.trainerView);
        // The companion's name fills the toolbar view once it loads, so the title is awaited; the
        // subtitle is checked only after that.
        TestApp.await(() -> "Сергей".contentEquals(((TextView) companion.findViewById(R.id.textTitle)).getText()));
        assertEquals("Иванов", ((TextView) companion.findViewById(R.id.textSubtitle)).getText().toString());
        ChatView chatView = chat.getView().findViewById(R.id.chatView);
        // At least two messages must be loaded before the first item is compared.
        TestApp.await(() -> chatView.getMessageView().getCount() >= 2);
        // the history reads from the oldest message down
        assertEquals("Здравствуйте! Можно перенести тренировку?", ((Message) chatView.getMessageView().getItemAtPosition(0)).getText());
        // Typing into the ChatView and pressing its send button goes through the real send path,
        // so success is only seen on the fake backend.
        chatView.setInputText("Можно в пятницу?");
        chatView.findViewById(R.id.sendButton).performClick();
        TestApp.await(() -> {
            // Room ids are matched as the string "1"; userId 1 is the client logged in above.
            for (JsonElement e : TestApp.backend.state.filter("chatMessages", "roomId", "1")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("text").getAsString().equals("Можно в пятницу?") && m.get("userId").getAsInt() == 1) return true;
            }
            return false;
        });
    }

    /** Without a session: the rooms opened from a chat push stay empty, and a chat's 401 leads to SMS login. */
    @Test
    public void chatWithoutLogin() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        // logged out as the account screen does it; the client is rebuilt, as the shared one may carry an earlier test's session
        new CookieManager(host).clear();
        // Clearing the User singleton and rebuilding Retrofit after the cookies are cleared means
        // requests carry no session at all.
        User.getInstance().clear();
        ServiceFactory.buildNewRetrofit();
        // A fresh FragmentNavigator on the host opens the rooms screen the same way a chat push
        // does.
        FragmentNavigator navigator = new FragmentNavigator(host, host.getSupportFragmentManager());
        navigator.openChatRooms();
        ChatRoomFragment rooms = TestApp.shown(host, ChatRoomFragment.class);
        ListView list = rooms.getView().findViewById(R.id.listViewChats);
        // The wait ends once the adapter is set and the rooms screen holds no child fragments;
        // only then is an empty list asserted.
        TestApp.await(() -> list.getAdapter() != null && rooms.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(0, list.getAdapter().getCount());

        // Opening room 1's chat with no session gets a 401, which must lead to SmsLoginFragment
        // and leave the user unauthenticated.
        navigator.changeFragment(ChatFragment.Companion.newInstance(1, "", ""));
        TestApp.shown(host, SmsLoginFragment.class);
        assertFalse(User.getInstance().isAuthenticated());
    }
}
