/*
 * A Robolectric test runs the staff build by setting IS_CLIENT_APPLICATION to false and signs in
 * with a staff phone. From the chat rooms it opens client search with the last toolbar button,
 * types part of a last name, and waits for the match to show its name and phone. Tapping the match
 * opens a chat whose toolbar shows the client's first name. @After restores the flag and drops
 * rooms with companion userId 2, undoing a room the tap can add.
 */
package bramerex.ru.fitnesskit.modules.search_client;

import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.profile.ProfileTestKit;
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientFragment;
import bramerex.ru.fitnesskit.modules.search_string.view.SearchInputView;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SearchClientTest {

    @After
    public void logout() {
        TestApp.logout();
        Settings.IS_CLIENT_APPLICATION = true;
        JsonArray rooms = TestApp.backend.state.list("chatRooms");
        // The loop walks backwards, so a removal does not shift the elements that are still to be
        // checked.
        for (int i = rooms.size() - 1; i >= 0; i--) {
            if (rooms.get(i).getAsJsonObject().getAsJsonObject("companion").get("userId").getAsInt() == 2) rooms.remove(i);
        }
    }

    @Test
    public void typedNameFindsTheClientToChatWith() {
        // the staff's build: the chat rooms add a chat with a client found by name
        Settings.IS_CLIENT_APPLICATION = false;
        // Logging in before launch means the activity starts already authenticated.
        TestApp.login("79000000001");
        MainActivity host = (MainActivity) TestApp.startFromLauncher();
        FitnessKitApp.components(host).sideMenuComponents().presenter().presenter().menuItemSelected(ModuleTypes.CHAT);
        TestApp.shown(host, ChatRoomFragment.class);
        ViewGroup toolbar = host.findViewById(R.id.llRight);
        // The test relies on the add action being the last child of the toolbar's right-hand
        // group.
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        android.view.View screen = TestApp.shown(host, SearchClientFragment.class).requireView();
        // Only part of the last name is typed, so the search must match on a prefix of it.
        screen.<SearchInputView>findViewById(R.id.searchClientEditText).getEditText().setText("Смирн");
        TestApp.await(() -> TestApp.findText(screen, "Анна Смирнова") != null);
        assertNotNull(TestApp.findText(screen, "79000000002"));
        ProfileTestKit.tap(screen, "Анна Смирнова");
        TestApp.shown(host, ChatFragment.class);
        TestApp.await(() -> TestApp.findText(host.findViewById(R.id.toolbarLayout), "Анна") != null);
    }
}
