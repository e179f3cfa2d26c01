package bramerex.ru.fitnesskit.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTabBarHostWithFirstModule() {
        Activity host = TestApp.startFromLauncher();
        assertTrue(host instanceof BottomNavigationBarActivity);
        TestApp.await(() -> !((FragmentActivity) host).getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(1, FitnessKitApp.getComponents().appComponent().db().getSelectedClub().getClub().getId());
    }
}
