/*
 * Buys a club card end to end in Robolectric against the test backend, and checks that a club
 * cards list left mid-request does not crash on its late failure. The tests change the backend's
 * memberships, deposit d1's balance and the clubCards entry. keepSeed copies the first two before
 * each test, and tearDown logs out and puts them back. The second test restores clubCards itself
 * in finally.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.concurrent.TimeUnit;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.view.CurrentClubCardFragment;
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsFragment;
import ru.zaltabex.kaliningrad.TestApp;

/** Club cards for sale in the selected club (menu type 25) → a card's description → buy → pre-payment → the client's card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ClubCardsTest {

    private JsonArray memberships;
    private double balance;

    @Before
    public void keepSeed() {
        // deepCopy keeps the saved array apart from changes that the purchase makes to the stored
        // one.
        memberships = TestApp.backend.state.list("memberships").deepCopy();
        balance = TestApp.backend.state.find("deposits", "id", "d1").get("balance").getAsDouble();
    }

    @After
    public void tearDown() {
        logout();
        TestApp.backend.state.data.add("memberships", memberships);
        TestApp.backend.state.find("deposits", "id", "d1").addProperty("balance", balance);
    }

    @Test
    public void cardOfTheClubIsBoughtThroughPrePayment() {
        Activity host = login(IVAN);
        menu(host).menuItemSelected(ModuleTypes.CLUB_CARDS);
        View cards = shown(host, ClubCardsFragment.class).requireView();
        // Only the selected club's cards are listed: both of its cards appear, and another club's
        // card does not.
        seen(cards, "Безлимит 12 месяцев", "Утренний 3 месяца");
        assertFalse("a card of another club", texts(cards).contains("Безлимит 6 месяцев"));
        tap(cards, "Утренний 3 месяца");
        seen(shown(host, CurrentClubCardFragment.class).requireView(), "Посещение до 12:00");
        // the description comes back after the process was killed, and the card is bought from there
        Activity back = TestApp.restored(host);
        View card = shown(back, CurrentClubCardFragment.class).requireView();
        seen(card, "Посещение до 12:00");
        card.findViewById(R.id.buyCardBtn).performClick();
        // The pre-payment screen receives the card's service id and price through its arguments,
        // here cc2 at 7500.
        PrePaymentData data = shown(back, PrePaymentFragment.class).requireArguments().getParcelable(PrePaymentFragment.PREPAYMENT_DATA_ARG);
        assertEquals("cc2", data.getServiceId());
        assertEquals(7500f, data.getPrice(), 0.001);
        // paid from an account that holds enough: the card is the client's, in the account overview
        TestApp.backend.state.find("deposits", "id", "d1").addProperty("balance", 10000.0);
        TestApp.await(() -> ((ViewGroup) back.findViewById(R.id.depositsLayout)).getChildCount() > 0);
        back.findViewById(R.id.depositPay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> dialogTexts().contains(back.getString(R.string.payment_alert_message_payment_is_successfull)));
        menu(back).menuItemSelected(ModuleTypes.ACCOUNT);
        // The bought card now appears among the client's cards on the account screen.
        seen(shown(back, AccountFragment.class).requireView(), "Утренний 3 месяца");
    }

    /** Left while its request still runs: a failure that comes back later is not shown on the closed screen. */
    @Test
    public void leftListIgnoresItsLateFailure() throws Exception {
        Activity host = login(IVAN);
        // Kept so that finally can put the clubCards list back after it has been replaced by a
        // string.
        JsonArray cards = TestApp.backend.state.list("clubCards");
        // a crash in a callback reaches the main thread's handler, as it would end the app
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // A one-element array lets the lambda record the exception it is handed.
        Throwable[] crash = new Throwable[1];
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Code that synchronizes on the backend state waits while this block runs, until the
            // user has left and clubCards has been broken.
            synchronized (TestApp.backend.state) {
                menu(host).menuItemSelected(ModuleTypes.CLUB_CARDS);
                shown(host, ClubCardsFragment.class);
                host.onBackPressed();
                TestApp.await(() -> !(TestApp.shown(host) instanceof ClubCardsFragment));
                // the backend fails once the user has left
                TestApp.backend.state.data.addProperty("clubCards", "unavailable");
            }
            // Gives the backend's thread time to answer; idling the main looper then delivers any
            // failure callback meant for the closed screen.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            main.setUncaughtExceptionHandler(handler);
            TestApp.backend.state.data.add("clubCards", cards);
        }
        // No exception from the late failure reached the main thread's handler.
        assertNull(crash[0]);
    }
}
