/*
 * Checks the SURGUT account menu's Клубные карты entry in Robolectric against the test backend.
 * With data, it lists IVAN's card and that card's services. With the memberships list emptied, it
 * shows the common error and leaves no progress dialog. Each test logs IVAN in first, and tearDown
 * logs out.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.base.ProgressDialogFragment;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment2;
import ru.zaltabex.kaliningrad.TestApp;

/** Account menu → "Клубные карты": the client's cards, and the services of the card in view from its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MembershipDetailsTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void clubCardsShowCardsAndTheFirstCardsServices() {
        Activity host = login(IVAN);
        // Set after login but before the account opens, so AccountFragment2 is the screen shown.
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment2.class).requireView(), "Клубные карты");
        // The services checked are those of the first card, the one in view when the details open.
        seen(shown(host, MembershipDetailsFragment2.class).requireView(), "Безлимит 12 месяцев", "Персональная тренировка", "Сауна");
    }

    /** Details that fail to load end the spinner and say so. */
    @Test
    public void failedDetailsEndTheSpinner() {
        Activity host = login(IVAN);
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        View account = shown(host, AccountFragment2.class).requireView();
        seen(account, "Клубные карты");
        // the backend no longer knows the card when its details are asked for
        JsonArray memberships = TestApp.backend.state.list("memberships").deepCopy();
        TestApp.backend.state.data.add("memberships", new JsonArray());
        try {
            tap(account, "Клубные карты");
            MembershipDetailsFragment2 details = shown(host, MembershipDetailsFragment2.class);
            // The error dialog showing proves the failure reached the details screen.
            TestApp.await(() -> dialogTexts().contains(Settings.COMMON_ERROR_MESSAGE));
            // No ProgressDialogFragment remains among the details screen's child fragments after
            // the failure.
            assertTrue(details.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProgressDialogFragment));
        } finally {
            TestApp.backend.state.data.add("memberships", memberships);
        }
    }
}
