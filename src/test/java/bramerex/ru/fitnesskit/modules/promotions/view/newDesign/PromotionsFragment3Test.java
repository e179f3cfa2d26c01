/*
 * Checks the promotions screen in Robolectric against the test backend. Two promotions load, and
 * the one without a link offers write-to-chat. Tapping it opens the chat and stores a message
 * naming the promotion in room 0. The second test plants a stored message that makes the next send
 * fail, checks that the chat still shows its history, and removes the planted message in finally.
 * Each test logs in 79000000001 after the start, and the After method clears the user.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.github.bassaer.chatmessageview.model.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.modules.chat.chat_library.ChatView;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** The club's promotions; one without a link offers "write to chat", which asks the admin chat. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsFragment3Test {

    @After
    public void logout() {
        // Clears the user between tests, so the next start is logged out.
        User.getInstance().clear();
    }

    @Test
    public void promotionsAndWriteToChat() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        // Logged in after the activity starts but before the promotions open.
        TestApp.login("79000000001");
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.PROMOTIONS);
        PromotionsFragment3 screen = TestApp.shown(host, PromotionsFragment3.class);
        RecyclerView list = screen.getView().findViewById(R.id.promotionsRecyclerView);
        // The adapter fills asynchronously, so the count of two is awaited before any row is
        // looked up.
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(TestApp.rowWithText(list, "Скидка 20% на абонемент"));

        TextView button = TestApp.rowWithText(list, "Приведи друга").findViewById(R.id.moreButton);
        // The linkless promotion's button carries the write-to-chat text rather than a link label.
        assertEquals(host.getString(R.string.promotions_button_text_write_to_chat), button.getText().toString());
        button.performClick();
        TestApp.shown(host, ChatFragment.class);
        // Passes once the backend holds a room 0 message whose text contains the promotion title.
        TestApp.await(() -> {
            for (JsonElement e : TestApp.backend.state.list("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("roomId").getAsInt() == 0 && m.get("text").getAsString().contains("Приведи друга")) return true;
            }
            return false;
        });
    }

    /** A promotion that the backend fails to store still leaves the admin chat showing its history. */
    @Test
    public void failedPromotionSendStillLoadsTheChatHistory() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        TestApp.login("79000000001");
        // a stored message whose id the backend can't count on: the next message sent fails with a server error
        JsonObject broken = new JsonObject();
        broken.addProperty("id", "x");
        broken.addProperty("roomId", -1);
        broken.addProperty("clientId", 0);
        broken.addProperty("userId", 0);
        broken.addProperty("isRead", true);
        // Added to the live list, so finally removes this same object.
        TestApp.backend.state.list("chatMessages").add(broken);
        try {
            host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.PROMOTIONS);
            RecyclerView list = TestApp.shown(host, PromotionsFragment3.class).getView().findViewById(R.id.promotionsRecyclerView);
            TestApp.await(() -> list.getAdapter().getItemCount() == 2);
            TestApp.rowWithText(list, "Приведи друга").findViewById(R.id.moreButton).performClick();
            // ChatView here is the chat library's view inside ChatFragment, not the screen
            // contract of the chat view package.
            ChatView chat = TestApp.shown(host, ChatFragment.class).getView().findViewById(R.id.chatView);
            TestApp.await(() -> {
                // Scans the message list until a message starting with the welcome text appears,
                // which shows the history loaded despite the failed send.
                for (int i = 0; i < chat.getMessageView().getCount(); i++) {
                    if (((Message) chat.getMessageView().getItemAtPosition(i)).getText().startsWith("Добро пожаловать в клуб!")) return true;
                }
                return false;
            });
        } finally {
            TestApp.backend.state.list("chatMessages").remove(broken);
        }
    }
}
