/*
 * Robolectric tests of the goods catalogue: the v2 category tree, the old list-based catalogue,
 * and the rules of a product's buy button. The "verifications" list of the fake backend is
 * deep-copied before each test and put back afterwards, because buyRules replaces it. The User
 * singleton is also cleared after each test. A shared tap helper opens the first ListView row
 * whose built view contains a given text.
 */
package bramerex.ru.fitnesskit.modules.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.select_employee.view.SelectEmployeeFragment;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment;
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesFragment;
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsFragment;
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** The catalogue (v2 and the old one), a product's description, and buying it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Snapshot of the backend's verifications, restored after each test.
     */
    private JsonArray verifications;

    @Before
    public void keepVerifications() {
        // deepCopy keeps the snapshot apart from any later change made in place to the backend's
        // array.
        verifications = TestApp.backend.state.list("verifications").deepCopy();
    }

    @After
    public void logout() {
        User.getInstance().clear();
        // JsonObject.add replaces an existing member of the same name, so this puts the saved
        // verifications back even after buyRules swapped the array.
        TestApp.backend.state.data.add("verifications", verifications);
    }

    @Test
    public void categoriesProductAndBuy() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        TestApp.login("79000000001");
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.GOODS_CATEGORIES);
        CategoriesFragment top = TestApp.shown(host, CategoriesFragment.class);
        RecyclerView list = top.getView().findViewById(R.id.coachRecyclerView);
        // The v2 tree's top level must list both the personal trainings and the towel rental
        // entries; tapping the first opens a nested level.
        TestApp.await(() -> TestApp.rowWithText(list, "Персональные тренировки") != null);
        assertNotNull(TestApp.rowWithText(list, "Аренда полотенца"));
        TestApp.rowWithText(list, "Персональные тренировки").performClick();

        // The nested level is a new CategoriesFragment, so the wait ends once the shown instance
        // is not the top one.
        TestApp.await(() -> TestApp.shown(host, CategoriesFragment.class) != top);
        RecyclerView nested = TestApp.shown(host, CategoriesFragment.class).getView().findViewById(R.id.coachRecyclerView);
        TestApp.await(() -> TestApp.rowWithText(nested, "Сплит-тренировка") != null);
        TestApp.rowWithText(nested, "Сплит-тренировка").performClick();

        GoodsProductFragment product = TestApp.shown(host, GoodsProductFragment.class);
        assertEquals("Сплит-тренировка", ((TextView) product.getView().findViewById(R.id.name)).getText().toString());
        View buy = product.getView().findViewById(R.id.buyButton);
        // A paid product with no coaches shows the buy button, and buying goes straight to
        // PrePaymentFragment with the product's name.
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        PrePaymentFragment checkout = TestApp.shown(host, PrePaymentFragment.class);
        assertEquals("Сплит-тренировка", ((TextView) checkout.getView().findViewById(R.id.prePaymentTrainingName)).getText().toString());
    }

    @Test
    public void oldCatalogue() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.PRODUCT_CATEGORIES);
        ListView categories = TestApp.shown(host, GoodsCategoriesFragment.class).getView().findViewById(R.id.listView);
        // The old catalogue has two categories; the chosen one has one product, whose description
        // screen must show its name.
        TestApp.await(() -> categories.getAdapter().getCount() == 2);
        tap(categories, "Абонементы");
        ListView products = TestApp.shown(host, GoodsFragment.class).getView().findViewById(R.id.listView);
        TestApp.await(() -> products.getAdapter().getCount() == 1);
        tap(products, "Абонемент на месяц");
        GoodsProductFragment product = TestApp.shown(host, GoodsProductFragment.class);
        assertEquals("Абонемент на месяц", ((TextView) product.getView().findViewById(R.id.name)).getText().toString());
    }

    /** The buy button: hidden for a free product; asks to log in; a product with coaches asks for one first, after verification too. */
    @Test
    public void buyRules() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        User.getInstance().clear();
        FragmentNavigator navigator = new FragmentNavigator(host, host.getSupportFragmentManager());
        // A product priced 0f hides the buy button.
        navigator.changeFragment(GoodsProductFragment.newInstance(new ProductData("p0", "Пробное занятие", "", false, "", "", 0f, 0, Collections.emptyList()), ""));
        assertEquals(View.GONE, TestApp.shown(host, GoodsProductFragment.class).getView().findViewById(R.id.buyButton).getVisibility());

        // A 1500f product with two employee ids; the test reuses this object below and changes its
        // verification flag.
        ProductData personal = new ProductData("p1", "Персональная тренировка", "", false, "", "", 1500f, 0, Arrays.asList("101", "102"));
        navigator.changeFragment(GoodsProductFragment.newInstance(personal, ""));
        // With no session, tapping buy must lead to SMS login.
        TestApp.shown(host, GoodsProductFragment.class).getView().findViewById(R.id.buyButton).performClick();
        TestApp.shown(host, SmsLoginFragment.class);

        TestApp.login("79000000001");
        navigator.changeFragment(GoodsProductFragment.newInstance(personal, ""));
        TestApp.shown(host, GoodsProductFragment.class).getView().findViewById(R.id.buyButton).performClick();
        // Once logged in, a product with employee ids asks for a coach before payment.
        TestApp.shown(host, SelectEmployeeFragment.class);

        JsonObject verified = new JsonObject();
        verified.addProperty("clientId", 1);
        verified.addProperty("status", "Verified");
        JsonArray onlyVerified = new JsonArray();
        onlyVerified.add(verified);
        // The backend's verifications are replaced by a single Verified entry for client 1, and
        // the product now needs verification; the coach picker must still come first.
        TestApp.backend.state.data.add("verifications", onlyVerified);
        personal.setNeedVerification(true);
        navigator.changeFragment(GoodsProductFragment.newInstance(personal, ""));
        TestApp.shown(host, GoodsProductFragment.class).getView().findViewById(R.id.buyButton).performClick();
        // Awaited instead of checked at once, since the screen only changes after the verification
        // result comes back.
        TestApp.await(() -> TestApp.shown(host) instanceof SelectEmployeeFragment);
    }

    /**
     * Builds each row with getView, clicks the first one containing the text with position and id
     * both set to its index, and throws AssertionError when no row has it.
     */
    private static void tap(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
