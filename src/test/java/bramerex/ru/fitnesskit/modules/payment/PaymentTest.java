/*
 * Exercises checkout for a towel-rental product against the test backend's deposit d1 and its
 * payments list. checkout opens PrePaymentFragment directly through FragmentNavigator and waits
 * for the account rows. payFromAccount taps the account button and confirms the chooser dialog.
 * alertText reads the latest dialog's message, so each outcome is asserted by its string resource.
 * The first test records d1's balance so restore can write it back; restore also signs the user
 * out and drops the paymentAvailable flag that the refusal test sets.
 */
package bramerex.ru.fitnesskit.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** Checkout paid from an account or by card, and the account rule (not enough money: 403). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Balance of deposit d1 before paying. -1 means no test read it, and restore then leaves the
     * deposit alone.
     */
    private double balance = -1;

    @After
    public void restore() {
        // Clears the signed-in user that loggedIn left behind.
        User.getInstance().clear();
        // Drops the switch set in paymentRefusals. Removing an absent key does nothing, so this is
        // harmless after the other test.
        TestApp.backend.state.data.remove("paymentAvailable");
        // Only a recorded balance is written back, so a test that never read it leaves the seed
        // value as it is.
        if (balance >= 0) deposit().addProperty("balance", balance);
    }

    @Test
    public void payFromAccountThenByCard() {
        BottomNavigationBarActivity host = loggedIn();
        checkout(host, 200f);
        // The balance is read after checkout has loaded and before paying. If it is 2500, the
        // assertion after a 200 payment expects 2300.
        balance = deposit().get("balance").getAsDouble();
        payFromAccount(host);
        // The wait compares against the resource text, so it holds in whatever language the
        // strings are in.
        TestApp.await(() -> host.getString(R.string.payment_alert_message_payment_is_successfull).equals(alertText()));
        // The 0.001 tolerance is there because the balance is a double read from JSON.
        assertEquals(balance - 200, deposit().get("balance").getAsDouble(), 0.001);
        // payment("deposit") is the last account payment for p4 in list order, so this checks the
        // record made just above.
        assertEquals("paid", payment("deposit").get("status").getAsString());

        checkout(host, 200f);
        // The card button opens PaymentFragment. The next waits check that a card payment record
        // exists and that its page is loaded in the WebView.
        host.findViewById(R.id.prePaymentCardPay).performClick();
        PaymentFragment card = TestApp.shown(host, PaymentFragment.class);
        TestApp.await(() -> payment("card") != null);
        WebView web = card.getView().findViewById(R.id.webView);
        TestApp.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL must end with the id of the newest card payment for p4, which ties the
        // WebView to the record just created.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/payment/page/" + payment("card").get("id").getAsInt() + "/"));
        // the bank returns to the success address: the screen closes
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.payment-success.example/?payment=1", null);
        // isAdded turning false shows the fragment was removed once the client saw the success
        // address start loading.
        TestApp.await(() -> !card.isAdded());
    }

    /** Refusals: an account with too little money (403), a card payment of no price, card payments switched off. */
    @Test
    public void paymentRefusals() {
        BottomNavigationBarActivity host = loggedIn();
        // A price of a million is more than the account holds, so paying from it must end in the
        // insufficient-funds alert.
        checkout(host, 1_000_000f);
        payFromAccount(host);
        TestApp.await(() -> host.getString(R.string.payment_Insufficient_funds_on_the_account).equals(alertText()));

        // A zero price must lead to the incorrect-price alert once card payment is chosen.
        checkout(host, 0f);
        host.findViewById(R.id.prePaymentCardPay).performClick();
        TestApp.await(() -> host.getString(R.string.payment_alert_message_not_correct_price).equals(alertText()));

        // With paymentAvailable false in the backend data, a normal 200 checkout gets the
        // not-in-app alert; restore removes the flag.
        TestApp.backend.state.data.addProperty("paymentAvailable", false);
        checkout(host, 200f);
        host.findViewById(R.id.prePaymentCardPay).performClick();
        TestApp.await(() -> host.getString(R.string.payment_alert_message_not_pay_in_app).equals(alertText()));

        // the offer link opens the club's offer in the app's web screen
        TestApp.await(() -> host.findViewById(R.id.prePaymentOferta).hasOnClickListeners());
        host.findViewById(R.id.prePaymentOferta).performClick();
        WebView offer = TestApp.shown(host, WebViewScreenFragment.class).getView().findViewById(R.id.singleWebView);
        TestApp.await(() -> shadowOf(offer).getLastLoadedUrl() != null);
        // Only the /oferta/ path suffix is checked, not the host.
        assertTrue(shadowOf(offer).getLastLoadedUrl().endsWith("/oferta/"));
    }

    private static BottomNavigationBarActivity loggedIn() {
        // The launcher activity is started before TestApp.login, and that activity is the one
        // returned.
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        TestApp.login("79000000001");
        return host;
    }

    /** Opens the checkout of the towel rental (p4) at the price, as a product's buy button does. */
    private static void checkout(BottomNavigationBarActivity host, float price) {
        // Only the operation type, the names, service id p4 and the price matter to the checks;
        // the two empty strings and the empty item list are left blank.
        PrePaymentData data = new PrePaymentData(OperationType.GOODS, "Аренда полотенца", "Полотенце", "p4", price, "", "", java.util.Collections.emptyList());
        // A fresh FragmentNavigator swaps the checkout into the host directly, without going
        // through a product screen.
        new FragmentNavigator(host, host.getSupportFragmentManager()).changeFragment(PrePaymentFragment.Companion.newInstance(data));
        PrePaymentFragment screen = TestApp.shown(host, PrePaymentFragment.class);
        LinearLayout deposits = screen.getView().findViewById(R.id.depositsLayout);
        // payFromAccount clicks depositPay, so checkout returns only after the deposits layout has
        // children.
        TestApp.await(() -> deposits.getChildCount() > 0);
    }

    private static void payFromAccount(BottomNavigationBarActivity host) {
        host.findViewById(R.id.depositPay).performClick();
        // The cast to the androidx AlertDialog relies on the latest dialog being the account
        // chooser that the click just showed.
        Dialog choice = ShadowDialog.getLatestDialog();
        ((AlertDialog) choice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String alertText() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // android.R.id.message exists only in standard alerts. Other dialogs give null, and null
        // never equals an expected string, so the waits keep polling.
        return message == null ? null : message.getText().toString();
    }

    private static JsonObject deposit() {
        // d1 is the account whose balance the tests read, assert and restore.
        return TestApp.backend.state.find("deposits", "id", "d1");
    }

    private static JsonObject payment(String method) {
        JsonObject last = null;
        // Scans the whole list and keeps the last match, so the newest p4 payment by that method
        // in list order wins. It returns null while none exists, which is what the card-payment
        // wait polls for.
        for (JsonElement e : TestApp.backend.state.list("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("method").getAsString().equals(method) && p.get("service_id").getAsString().equals("p4")) last = p;
        }
        return last;
    }
}
