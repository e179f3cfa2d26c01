/*
 * Checks under Robolectric that client 79000000001, once logged in and shown the training history
 * screen, sees past lessons. One title is awaited and then a second is asserted. The @After logout
 * clears the stored user so the next test starts signed out.
 */
package bramerex.ru.fitnesskit.modules.training_history;

import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class TrainingHistoryTest {

    @After
    public void logout() {
        TestApp.logout();
    }

    @Test
    public void pastLessonsOfTheClientAreListed() {
        TestApp.login("79000000001");
        MainActivity host = (MainActivity) TestApp.startFromLauncher();
        host.getNavigator().changeFragment(new TrainingHistoryFragment());
        android.view.View screen = TestApp.shown(host).requireView();
        // The backend answers on other threads, so await runs the main looper until the first
        // title appears, for up to 10 s, before the second title is checked.
        TestApp.await(() -> TestApp.findText(screen, "Силовая тренировка") != null);
        assertNotNull(TestApp.findText(screen, "Пилатес"));
    }
}
