/*
 * Signs in as IVAN, opens the v2 personal-account screen from the account menu in the SURGUT
 * design, and waits for the account name and two transaction descriptions. It then taps top-up and
 * expects the payment screen; tearDown's logout resets the design.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment2;

/** Account menu → "Лицевой счёт": the accounts, the first one's transactions, then top-up opens payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DepositTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void accountShowsTransactionsAndTopUpOpensPayment() {
        Activity host = login(IVAN);
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment2.class).requireView(), "Лицевой счёт");
        View deposits = shown(host, DepositFragment2.class).requireView();
        // The transactions checked belong to the first account, so all three texts must be visible
        // together.
        seen(deposits, "Основной счёт", "Пополнение счёта", "Оплата тренировки");
        // The top-up button must lead to PaymentFragment.
        deposits.findViewById(R.id.btnReplenishAccount).performClick();
        shown(host, PaymentFragment.class);
    }
}
