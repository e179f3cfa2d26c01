/*
 * Robolectric tests for changing the selected club. Picking a club from the menu stores it and
 * relaunches the main activity. Picking one from the timetable stores it and returns to the
 * timetable in the same activity, even after the activity is restored. The selected club is kept
 * in the app database, so @After sets club 1 again for the next test.
 */
package bramerex.ru.fitnesskit.modules.selectclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouterImpl;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ChangeClubTest {

    @After
    public void restore() {
        // The selected club persists in the database across tests, so club 1 is restored here.
        DB db = FitnessKitApp.getComponents().appComponent().db();
        db.persistSelectedClub(db.findClubObject(1));
    }

    @Test
    public void choosingAnotherClubStoresItAndReopensTheApp() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        // Selecting the change-club menu item shows the club list.
        host.navigationBar.presenter.menuItemSelected(ModuleTypes.CHANGE_CLUB);
        SelectClubFragment fragment = (SelectClubFragment) TestApp.shown(host);
        View club = TestApp.findText(fragment.requireView(), "на Мира");
        while (!club.hasOnClickListeners()) club = (View) club.getParent();
        club.performClick();
        // The club with this name has id 2 in the backend data.
        TestApp.await(() -> FitnessKitApp.getComponents().appComponent().db().getSelectedClub().getClub().getId() == 2);
        // From the menu, the choice relaunches BottomNavigationBarActivity and finishes the
        // current one.
        assertEquals(BottomNavigationBarActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    /** Also after the process was killed while the club list was shown. */
    @Test
    public void clubChosenFromTheTimetableReturnsToIt() {
        BottomNavigationBarActivity first = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        assertTrue(TestApp.shown(first) instanceof TimeTableFragment);
        // Opens the club list through the timetable's router, so the screen knows it should return
        // to the timetable.
        new TimeTableRouterImpl((BaseView) TestApp.shown(first)).openSelectClub();
        // The host is the activity TestApp restores from the first one, and the club list shown in
        // it keeps its route back.
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.restored(first);
        View club = TestApp.findText(TestApp.shown(host).requireView(), "на Мира");
        while (!club.hasOnClickListeners()) club = (View) club.getParent();
        club.performClick();
        TestApp.await(() -> TestApp.shown(host) instanceof TimeTableFragment);
        assertEquals(2, FitnessKitApp.getComponents().appComponent().db().getSelectedClub().getClub().getId());
        // Here no new activity starts and the host keeps running; only the fragment changes back.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }
}
