/*
 * Robolectric test of the push path through FitnessKitMessagingService. A new token given to the
 * service must reach the fake backend's "devices" list, tied to the logged-in client. Then two
 * pushes are simulated, one with a room id and one without. The notification each one posts is
 * opened, and the test checks which screen it leads to.
 */
package bramerex.ru.fitnesskit.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void logout() {
        TestApp.logout();
    }

    @Test
    public void tokenReachesBackendAndPushesOpenChatRoomsOrMessages() {
        TestApp.login("79000000001");
        FitnessKitMessagingService service = Robolectric.buildService(FitnessKitMessagingService.class).get();
        // The logged-in client is 1, so the device entry stored for this token must carry clientId
        // 1.
        service.onNewToken("push-token-5");
        TestApp.await(() -> TestApp.backend.state.find("devices", "fcmToken", "push-token-5") != null);
        assertEquals(1, TestApp.backend.state.find("devices", "fcmToken", "push-token-5").get("clientId").getAsInt());

        // A push with room_id "1" ends on ChatRoomFragment; a push without one ends on
        // MessagesFragment.
        assertTrue(TestApp.shown(openFromPush(service, "1")) instanceof ChatRoomFragment);
        assertTrue(TestApp.shown(openFromPush(service, null)) instanceof MessagesFragment);
    }

    /**
     * Builds the push data, with room_id only when given, and delivers it to the service. It reads
     * the Intent saved in the posted notification's content PendingIntent and checks that it
     * targets BottomNavigationBarActivity with CHAT_NOTIFICATION (room given) or
     * BASE_NOTIFICATION. It then starts that activity with the same Intent and returns it.
     */
    private static Activity openFromPush(FitnessKitMessagingService service, String roomId) {
        Bundle data = new Bundle();
        data.putString("title", "Клуб");
        data.putString("body", "Новое сообщение");
        if (roomId != null) data.putString("room_id", roomId);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(BottomNavigationBarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(roomId == null ? FitnessKitApp.BASE_NOTIFICATION : FitnessKitApp.CHAT_NOTIFICATION, open.getAction());
        return Robolectric.buildActivity(BottomNavigationBarActivity.class, open).setup().get();
    }
}
