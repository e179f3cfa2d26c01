package bramerex.ru.fitnesskit.modules.profile.club_cards;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.view.CurrentClubCardFragment;
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsFragment;

/** Job 24: club cards for sale in the selected club (menu type 25) → a card's description → buy → pre-payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ClubCardsTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void cardOfTheClubIsBoughtThroughPrePayment() {
        Activity host = login(IVAN);
        menu(host).menuItemSelected(ModuleTypes.CLUB_CARDS);
        View cards = shown(host, ClubCardsFragment.class).requireView();
        seen(cards, "Безлимит 12 месяцев", "Утренний 3 месяца");
        assertFalse("a card of another club", texts(cards).contains("Безлимит 6 месяцев"));
        tap(cards, "Утренний 3 месяца");
        View card = shown(host, CurrentClubCardFragment.class).requireView();
        seen(card, "Посещение до 12:00");
        card.findViewById(R.id.buyCardBtn).performClick();
        PrePaymentData data = shown(host, PrePaymentFragment.class).requireArguments().getParcelable(PrePaymentFragment.PREPAYMENT_DATA_ARG);
        assertEquals("cc2", data.getServiceId());
        assertEquals(7500f, data.getPrice(), 0.001);
    }
}
