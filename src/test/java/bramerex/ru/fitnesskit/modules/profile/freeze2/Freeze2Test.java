/*
 * Freezes membership m1 for seven days through the v1 flow and checks that the backend's
 * freeze_balance drops by seven. The details screen is opened by calling the account presenter's
 * membershipClicked directly. Its freeze button then leads to Freeze2Fragment, whose number picker
 * sets the days. balance reads the seed under the backend state's lock, and tearDown logs out.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2Fragment;
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment;
import ru.zaltabex.kaliningrad.TestApp;

/** Freeze2: v1 membership details (opened as the v1 account's membershipClicked does) → "Заморозить" → N days. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class Freeze2Test {

    @After
    public void tearDown() {
        logout();
    }

    static int balance() {
        synchronized (TestApp.backend.state) {
            // Holds the same lock as the kit's SMS code helpers while reading the remaining freeze
            // days of m1.
            return TestApp.backend.state.find("memberships", "id", "m1").get("freeze_balance").getAsInt();
        }
    }

    @Test
    public void chosenDaysFreezeTheCard() {
        Activity host = login(IVAN);
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        AccountFragment account = shown(host, AccountFragment.class);
        seen(account.requireView(), "Безлимит 12 месяцев");
        ((AccountPresenter) account.presenter).membershipClicked("m1");
        View details = shown(host, MembershipDetailsFragment.class).requireView();
        // The balance is read before the freeze so the expected value can be derived from it.
        int before = balance();
        // The details show the remaining days out of 30. With 30 left, the screen reads "30 из
        // 30".
        seen(details, before + " из 30");
        tap(details, "Заморозить");
        View freeze = shown(host, Freeze2Fragment.class).requireView();
        ((NumberPicker) freeze.findViewById(R.id.numberPicker)).setValue(7);
        // Submits the seven days chosen in the picker.
        freeze.findViewById(R.id.submitButton).performClick();
        // The backend balance (for example 30 down to 23) and the toast text must both hold in the
        // same check.
        TestApp.await(() -> balance() == before - 7 && "Карта заморожена".equals(ShadowToast.getTextOfLatestToast()));
    }
}
