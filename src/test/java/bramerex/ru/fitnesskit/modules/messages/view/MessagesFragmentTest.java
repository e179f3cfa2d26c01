/*
 * Robolectric test of the notifications screen. It sets a push token and waits until that token is
 * saved on the backend, which the list needs before it loads. It then opens the MESSAGES module
 * and taps the notification with a given title. The detail screen must show its body, and the
 * presenter must mark it read. After Back, a second notification is opened the same way.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.fcm.FcmToken;
import ru.zaltabex.kaliningrad.TestApp;

/** Once the push token is on the backend, the notifications list loads; a tap opens one, and after Back another. */
@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {

    @Test
    public void notificationsAndDetail() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        ((FitnessKitApp) host.getApplication()).setFcmToken("content-test-token");
        TestApp.await(() -> {
            List<FcmToken> tokens = FitnessKitApp.getComponents().appComponent().db().loadObjects(FcmToken.class);
            return tokens.size() == 1 && tokens.get(0).getSavedOnBackend();
        });
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.MESSAGES);
        MessagesFragment screen = TestApp.shown(host, MessagesFragment.class);
        int position = open(screen, "Изменение расписания");

        MessageFullFragment detail = TestApp.shown(host, MessageFullFragment.class);
        TextView body = detail.getView().findViewById(R.id.body);
        assertTrue(body.getText().toString().contains("Занятие по йоге 15 декабря"));
        // The tapped notification's presenter data must be flagged read after its detail is shown.
        assertTrue(screen.presenter.getMessageData(position).isRead);

        // Back returns to the list; open finds the row again on the MessagesFragment now shown.
        host.onBackPressed();
        open(TestApp.shown(host, MessagesFragment.class), "Акция");
        body = TestApp.shown(host, MessageFullFragment.class).getView().findViewById(R.id.body);
        assertTrue(body.getText().toString().contains("Скидка 20%"));
    }

    /** Taps the list's row of the notification with that title; gives its position. */
    private static int open(MessagesFragment screen, String title) {
        ListView list = screen.getView().findViewById(R.id.list_view);
        // At least two notifications must be listed before the titles are searched.
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // When several rows share the title the last one wins; if none matches, position stays
            // -1 and is passed on to getView.
            if (screen.presenter.getMessageData(i).title.equals(title)) position = i;
        }
        View row = list.getAdapter().getView(position, null, list);
        // The click passes the row's real position and the adapter's id for it.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        return position;
    }
}
