/*
 * Signs in as IVAN, switches to the SURGUT design so the account menu is AccountFragment2, taps
 * its purchased-services row and waits for two service names and their count labels; tearDown's
 * logout resets the design.
 */
package bramerex.ru.fitnesskit.modules.profile.account2;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.account2.view.PurchasedServicesFragment;

/** Account menu → "Купленные услуги" lists the client's services with their counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PurchasedServicesTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void purchasedServicesShowNamesAndCounts() {
        Activity host = login(IVAN);
        // Set before the account is opened from the menu, so the v2 menu is the one shown.
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment2.class).requireView(), "Купленные услуги");
        // seen matches substrings of all visible texts, so each count label only has to appear
        // somewhere on the screen, not next to its service.
        seen(shown(host, PurchasedServicesFragment.class).requireView(), "Персональная тренировка", "5ПТ", "Сауна", "10ПТ");
    }
}
