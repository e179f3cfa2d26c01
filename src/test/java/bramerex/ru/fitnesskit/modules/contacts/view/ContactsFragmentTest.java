/*
 * Robolectric test of the contacts screen's ViewPager of club cards. It waits for two cards and
 * lays the pager out so their views exist. It taps the first club's phone and site and checks the
 * activities they start. It then moves to the second card, checks that its switch lies fully
 * inside the pager, and flips it until the database's selected club is 2. Afterwards club 1 is
 * stored as the selected club again, so later tests start from it.
 */
package bramerex.ru.fitnesskit.modules.contacts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.db.DB;
import ru.zaltabex.kaliningrad.TestApp;

/** A card per club; call and site of the shown club; the switch selects another club. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    @After
    public void restoreClub() {
        DB db = FitnessKitApp.getComponents().appComponent().db();
        db.persistSelectedClub(db.findClubObject(1));
    }

    @Test
    public void clubCardsCallSiteAndSelect() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        // CALL_PHONE is granted before the tap, so the phone view is expected to start an activity
        // with a tel: URI holding the club's number.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.CONTACTS);
        ContactsFragment screen = TestApp.shown(host, ContactsFragment.class);
        ViewPager pager = screen.getView().findViewById(R.id.clubsViewPager);
        TestApp.await(() -> pager.getAdapter().getCount() == 2);
        // Cards only get views once the pager is laid out, and card() matches on those views.
        TestApp.layout(pager);
        ClubContactsFragment first = card(screen, "Фитнес-клуб на Ленина");
        first.getView().findViewById(R.id.clubPhone).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertTrue(call.getDataString().startsWith("tel:") && call.getDataString().contains("000-00-01"));
        // The site button must start an ACTION_VIEW activity; the next started activity is read,
        // so the call intent above has already been consumed.
        first.getView().findViewById(R.id.safari).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(host).getNextStartedActivity().getAction());

        // After moving to the second page the whole screen is laid out again so the new card is
        // measured.
        pager.setCurrentItem(1);
        TestApp.layout(screen.getView());
        Switch select = card(screen, "Фитнес-клуб на Мира").getView().findViewById(R.id.clubSwitch);
        // the whole card shows in the pager, its switch included
        Rect shownSwitch = new Rect();
        // The switch's drawing rect is moved into the pager's coordinates; a positive height and a
        // bottom no greater than the pager's height mean the switch is not clipped.
        select.getDrawingRect(shownSwitch);
        pager.offsetDescendantRectToMyCoords(select, shownSwitch);
        assertTrue(shownSwitch.height() > 0 && shownSwitch.bottom <= pager.getHeight());
        select.setPressed(true);
        select.performClick();
        // Flipping the second card's switch must make club 2 the selected club in the database.
        TestApp.await(() -> FitnessKitApp.getComponents().appComponent().db().getSelectedClub().getClub().getId() == 2);
    }

    /**
     * Scans the screen's child fragments for a ClubContactsFragment with a view whose name field
     * equals the given text; when none matches it throws AssertionError.
     */
    private static ClubContactsFragment card(ContactsFragment screen, String name) {
        TestApp.await(() -> true);
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof ClubContactsFragment && f.getView() != null
                    && ((TextView) f.getView().findViewById(R.id.name)).getText().toString().equals(name)) return (ClubContactsFragment) f;
        }
        throw new AssertionError("no card of " + name);
    }
}
