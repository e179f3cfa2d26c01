/*
 * Signs in as IVAN, walks the v1 account overview and the v2 account menu, and logs out from each.
 * The first test registers a push token through the messaging service so the backend holds a
 * device record. It also keeps the session cookie, and after logout writes that cookie back to
 * show the backend now refuses the session. opens and confirmLogout are the shared steps.
 * tearDown's logout also resets the design setting that the second test switches to SURGUT.
 */
package bramerex.ru.fitnesskit.modules.profile.account;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment2;
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment;
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment;
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment;
import bramerex.ru.fitnesskit.fcm.FitnessKitMessagingService;
import bramerex.ru.fitnesskit.network.ServiceFactory;
import bramerex.ru.fitnesskit.network.interceptors.CookieManager;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** The v1 overview (menu type 17, OLD design) and the v2 account menu (SURGUT), each ending in logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class AccountTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void overviewShowsAccountsCardsServicesAndDebtThenLogsOut() {
        Activity host = login(IVAN);
        // The FCM service is built without being started and handed a new token. The next wait
        // checks that a device with that token reaches the backend.
        Robolectric.buildService(FitnessKitMessagingService.class).get().onNewToken("push-token-18");
        TestApp.await(() -> TestApp.backend.state.find("devices", "fcmToken", "push-token-18") != null);
        // device is the live backend JsonObject, so later reads see changes that logout makes to
        // it.
        JsonObject device = TestApp.backend.state.find("devices", "fcmToken", "push-token-18");
        // The cookie of this login is kept so it can be replayed after logout.
        String cookie = new CookieManager(host).loadToken();
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        View screen = shown(host, AccountFragment.class).requireView();
        // The name, the debt total, the main account with its balance, the membership and both
        // services must all be visible before any row is tapped.
        seen(screen, "Иван Петров", "2000.0", "Основной счёт:", "2500.0", "Безлимит 12 месяцев", "Сауна", "Пакет массажа");
        opens(host, "Основной счёт:", DepositFragment.class);
        opens(host, "Безлимит 12 месяцев", MembershipDetailsFragment.class);
        // tap matches a TextView's whole text, so the debt row is named by its amount plus the
        // currency symbol from PaymentSettings.
        opens(host, "2000.0 " + PaymentSettings.CURRENCY_SYMBOL, DebtsFragment.class);
        tap(shown(host, AccountFragment.class).requireView(), "Выйти");
        confirmLogout();
        shown(host, MoreFragment.class);
        assertFalse(User.getInstance().isAuthenticated());
        // the device is untied from the client and its session closed: the old cookie is refused
        TestApp.await(() -> !device.has("clientId"));
        // Saves the old cookie back, so the next request goes out with the closed session.
        new CookieManager(host).save(java.util.Collections.singleton(cookie));
        try {
            // blockingFirst throws the request's failure as a RuntimeException, which the catch
            // expects. A normal return reaches fail instead.
            ServiceFactory.getAccountApiService().getFullProfile().blockingFirst();
            fail("the session of the device is closed");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void accountMenuListsRowsThenLogsOut() {
        Activity host = login(IVAN);
        // Set after login and before the account is opened from the menu, so the v2 screen
        // AccountFragment2 is shown.
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        View screen = shown(host, AccountFragment2.class).requireView();
        seen(screen, "Иван Петров", "На оплату", "Лицевой счёт", "Бонусный счёт", "Клубные карты", "Купленные услуги");
        tap(screen, "Выйти");
        confirmLogout();
        // In the SURGUT design, logout lands on MoreFragment2 rather than MoreFragment.
        shown(host, MoreFragment2.class);
        assertFalse(User.getInstance().isAuthenticated());
    }

    /** Taps the overview's row, sees the screen it opens, goes back and opens the overview again from the menu. */
    private static void opens(Activity host, String row, Class<? extends Fragment> opened) {
        // Each call looks the overview up again, because the previous call reopened it from the
        // menu.
        tap(shown(host, AccountFragment.class).requireView(), row);
        shown(host, opened);
        host.onBackPressed();
        // The wait is for the opened screen to go away, not for the overview to appear, so the
        // overview is then reopened from the menu for the next call.
        TestApp.await(() -> !opened.isInstance(TestApp.shown(host)));
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
    }

    private static void confirmLogout() {
        // Confirms the logout alert that the "Выйти" row shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> true);
    }
}
