package bramerex.ru.fitnesskit.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.selectclub.SelectClubActivity;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void restore() {
        // The choice test leaves club 2 selected and club choice switched on, so both are reset
        // here.
        Settings.SHOULD_SELECT_CLUB = false;
        DB db = FitnessKitApp.getComponents().appComponent().db();
        db.persistSelectedClub(db.findClubObject(1));
    }

    @Test
    public void launcherOpensTabBarHostWithFirstModule() {
        Activity host = TestApp.startFromLauncher();
        assertTrue(host instanceof BottomNavigationBarActivity);
        TestApp.shown((FragmentActivity) host, TimeTableFragment.class);
        assertEquals(1, FitnessKitApp.getComponents().appComponent().db().getSelectedClub().getClub().getId());
    }

    @Test
    public void launcherOpensClubChoiceFirstWhenTheSettingsAskForIt() {
        Settings.SHOULD_SELECT_CLUB = true;
        Activity choice = TestApp.startFromLauncher();
        assertTrue(choice instanceof SelectClubActivity);
        TestApp.await(() -> TestApp.findText(choice.findViewById(R.id.content_frame), "на Мира") != null);
        View club = TestApp.findText(choice.findViewById(R.id.content_frame), "на Мира");
        while (!club.hasOnClickListeners()) club = (View) club.getParent();
        club.performClick();
        // The choice screen only starts the host through this intent, so the host is built from
        // it.
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(BottomNavigationBarActivity.class.getName(), next.getComponent().getClassName());
        BottomNavigationBarActivity host = Robolectric.buildActivity(BottomNavigationBarActivity.class, next).setup().get();
        TestApp.shown(host, TimeTableFragment.class);
        // Picking "на Мира" selects club 2.
        assertEquals(2, FitnessKitApp.getComponents().appComponent().db().getSelectedClub().getClub().getId());
    }
}
