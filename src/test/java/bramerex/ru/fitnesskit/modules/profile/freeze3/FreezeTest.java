/*
 * Robolectric tests drive freezing a club card against the in-process TestApp backend and check
 * the backend's freeze balance and freeze records afterwards. A test logs a client in and reaches
 * the freeze tab either through account, club cards and "Заморозить", or through the menu's freeze
 * item. Both routes end in manage, which waits until the freeze screen's child fragment has a
 * view; freezeDays then picks a range on that view's calendar and confirms it. Each test logs out
 * afterwards, so the next one starts signed out.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.freeze.view.FreezeFragment;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.freeze3.view.Freeze3Fragment;
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment2;
import ru.zaltabex.kaliningrad.TestApp;

/** Freeze3: club cards → "Заморозить" → pick a date range → confirm; and the menu's freeze item (type 9). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FreezeTest {

    @After
    public void tearDown() {
        logout();
    }

    static int balance(String membershipId) {
        // The read holds the state object's monitor, so it cannot interleave with other code that
        // synchronizes on the same object while the test polls.
        synchronized (TestApp.backend.state) {
            return TestApp.backend.state.find("memberships", "id", membershipId).get("freeze_balance").getAsInt();
        }
    }

    /** Account menu → club cards → "Заморозить" on the first card; gives the freeze tab's view. */
    private static View openFreeze(Activity host) {
        // The design is set before the menu is opened, so the screens below are built under it and
        // the AccountFragment2 and MembershipDetailsFragment2 steps apply.
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment2.class).requireView(), "Клубные карты");
        View cards = shown(host, MembershipDetailsFragment2.class).requireView();
        // The first card's content is checked before the tap, so "Заморозить" is tapped only once
        // the card list has loaded.
        seen(cards, "Сауна");
        tap(cards, "Заморозить");
        return manage(shown(host, Freeze3Fragment.class));
    }

    /** The freeze tab's view, once the freeze screen has built it. */
    private static View manage(Freeze3Fragment freeze) {
        // The freeze screen adds its tabs as child fragments after it is shown; reading index 0
        // before one of them has a view would give no view to act on.
        TestApp.await(() -> freeze.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        return freeze.getChildFragmentManager().getFragments().get(0).requireView();
    }

    /** Selects days from today + 2 on, as a range on the calendar, and confirms with "да". */
    private static void freezeDays(View manage, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        CalendarDay first = CalendarDay.from(day);
        // The range is inclusive, so it spans exactly `days` days. For example, with days = 7 and
        // today being the 1st, the range runs from the 3rd to the 3rd + 6, which is the 9th.
        day.add(Calendar.DAY_OF_YEAR, days - 1);
        ((MaterialCalendarView) manage.findViewById(R.id.mcvCalendar)).selectRange(first, CalendarDay.from(day));
        manage.findViewById(R.id.freezeButton).performClick();
        // The freeze button opens a confirmation dialog, and the range is sent only after "да" is
        // tapped in the most recent dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "да");
    }

    @Test
    public void pickedRangeFreezesTheCard() {
        View manage = openFreeze(login(IVAN));
        int before = balance("m1");
        // The tab shows the balance as "remaining/30" together with the 7-day minimum that the
        // refusal test relies on.
        seen(manage, before + "/30", "Минимальный срок заморозки 7 дней");
        freezeDays(manage, 7);
        // A drop of exactly 7 shows that the backend accepted the whole range and charged one day
        // per selected day.
        TestApp.await(() -> balance("m1") == before - 7);
        seen(manage, "Заморожена");
        assertTrue(dialogTexts(), dialogTexts().contains("Карта заморожена"));
        JsonArray freezes = TestApp.backend.state.list("freezes");
        // New freezes are appended to the list, so its last element is the one this test has just
        // created.
        JsonObject last = freezes.get(freezes.size() - 1).getAsJsonObject();
        assertEquals(LocalDate.now().plusDays(2).toString(), last.get("start_date").getAsString());
        assertEquals(7, last.get("days").getAsInt());
    }

    @Test
    public void freezeShorterThanMinimumOrLongerThanBalanceIsRefused() {
        View manage = openFreeze(login(IVAN));
        int before = balance("m1");
        // Three days is below the 7-day minimum, so this attempt must be refused.
        freezeDays(manage, 3);
        TestApp.await(() -> dialogTexts().contains(Settings.COMMON_ERROR_MESSAGE));
        // The error dialog is closed so that the second attempt opens its own confirmation and
        // error dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        // One day more than the remaining balance. With a balance of 30, this asks for 31 days.
        freezeDays(manage, before + 1);
        TestApp.await(() -> dialogTexts().contains(Settings.COMMON_ERROR_MESSAGE));
        // Neither refused attempt may charge the card.
        assertEquals(before, balance("m1"));
    }

    /** The menu's freeze item (type 9) shows the client's current card and freezes it. */
    @Test
    public void menuFreezeItemFreezesTheCurrentCard() {
        Activity host = login(IVAN);
        int before = balance("m1");
        menu(host).menuItemSelected(ModuleTypes.FREEZE);
        FreezeFragment screen = shown(host, FreezeFragment.class);
        // FreezeFragment puts its Freeze3Fragment into freezeContainer some time after being
        // shown, so the cast below waits for it.
        TestApp.await(() -> screen.getChildFragmentManager().findFragmentById(R.id.freezeContainer) != null);
        View manage = manage((Freeze3Fragment) screen.getChildFragmentManager().findFragmentById(R.id.freezeContainer));
        seen(manage, before + "/30", "Минимальный срок заморозки 7 дней");
        freezeDays(manage, 7);
        TestApp.await(() -> balance("m1") == before - 7);
        seen(manage, "Заморожена");
    }
}
