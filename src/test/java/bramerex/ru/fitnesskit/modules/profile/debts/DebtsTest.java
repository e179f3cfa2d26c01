/*
 * Covers the v2 debts screen against the backend's debts list and deposit d1. openDebts switches
 * to SURGUT and reaches the debts list through the account menu. prePayment reads the
 * PrePaymentData that the pre-payment screen was created with. One test pays a single debt from
 * the account and checks the remaining total; the other taps pay-all and checks the order the
 * backend creates. keepSeed saves the debts and d1's balance, and tearDown writes both back after
 * logging out.
 */
package bramerex.ru.fitnesskit.modules.profile.debts;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragmentView;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment;
import ru.zaltabex.kaliningrad.TestApp;

/** Debts (SURGUT, so the pre-payment screen is PrePaymentFragment2): account menu → "На оплату" → one debt, or all of them, to pre-payment; the sums they carry; a paid debt is settled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DebtsTest {

    /**
     * Deep copy of the seed debts, because paying one settles it on the backend.
     */
    private JsonArray debts;
    private double balance;

    @Before
    public void keepSeed() {
        debts = TestApp.backend.state.list("debts").deepCopy();
        // d1 is charged by the account payment, so its balance is saved and restored as well.
        balance = TestApp.backend.state.find("deposits", "id", "d1").get("balance").getAsDouble();
    }

    @After
    public void tearDown() {
        logout();
        TestApp.backend.state.data.add("debts", debts);
        TestApp.backend.state.find("deposits", "id", "d1").addProperty("balance", balance);
    }

    private static View openDebts(Activity host) {
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment2.class).requireView(), "На оплату");
        View debts = shown(host, DebtsFragment.class).requireView();
        // Both seed debts must be listed before the list is returned to the tests.
        seen(debts, "Персональная тренировка", "Аренда шкафчика");
        return debts;
    }

    private static PrePaymentData prePayment(Activity host) {
        // Any fragment implementing PrePaymentFragmentView matches here. Its data is read back
        // through the same argument key the screen was created with.
        return shown(host, PrePaymentFragmentView.class).requireArguments().getParcelable(PrePaymentFragment.PREPAYMENT_DATA_ARG);
    }

    @Test
    public void oneDebtIsPaidThroughPrePayment() {
        Activity host = login(IVAN);
        tap(openDebts(host), "Аренда шкафчика");
        seen(shown(host, PrePaymentFragmentView.class).requireView(), "Аренда шкафчика", "500.0 ₽");
        // The paid debt's document id is carried as the service id.
        assertEquals("doc-102", prePayment(host).getServiceId());
        // paid from the account: the debt leaves the list and the sum of all
        TestApp.await(() -> {
            // The click is repeated inside the wait until the chooser's title shows, so an early
            // click that opens nothing does not fail the test.
            host.findViewById(R.id.depositPay).performClick();
            return dialogTexts().contains("Выберите лицевой счет");
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the success alert before reopening the menu, so the debts list is loaded after
        // the payment.
        TestApp.await(() -> dialogTexts().contains(host.getString(R.string.payment_alert_message_payment_is_successfull)));
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        tap(shown(host, AccountFragment2.class).requireView(), "На оплату");
        View debts = shown(host, DebtsFragment.class).requireView();
        // The pay-all caption was 2000 before; paying the 500 locker debt leaves 1500.
        seen(debts, "Оплатить всё: 1500.0 ₽");
        assertFalse(texts(debts).contains("Аренда шкафчика"));
    }

    @Test
    public void payAllOrdersTheSumOfAllDebts() {
        Activity host = login(IVAN);
        // The caption carries the sum of both seed debts: 1500 + 500 = 2000.
        tap(openDebts(host), "Оплатить всё: 2000.0 ₽");
        PrePaymentData all = prePayment(host);
        assertEquals(2000f, all.getPrice(), 0.001);
        assertEquals(2, all.getItems().size());
        // Item prices are strings. The first item is the 1500 debt; the other is the 500 locker
        // rental.
        assertEquals("1500.0", all.getItems().get(0).getPrice());
        JsonArray orders = TestApp.backend.state.list("orders");
        // Pay-all creates an order on the backend. The screen's order id is "order-" plus the id
        // of the last order, and that order holds both debt documents.
        assertEquals(all.getOrderId(), "order-" + orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsInt());
        assertEquals(2, orders.get(orders.size() - 1).getAsJsonObject().getAsJsonArray("documents").size());
    }
}
