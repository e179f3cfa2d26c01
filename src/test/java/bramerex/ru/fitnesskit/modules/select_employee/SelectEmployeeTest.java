/*
 * A Robolectric test uses the timetable screen only as a host whose fragment navigator can push
 * SelectEmployeeFragment for a product with sellers 101 and 102. It waits for the seller list,
 * taps position 1 and expects PrePaymentFragment to carry seller 102. Position 1 holds seller 102
 * because the list is sorted by name.
 */
package bramerex.ru.fitnesskit.modules.select_employee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.select_employee.view.SelectEmployeeFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SelectEmployeeTest {

    /** The product's sellers 101 and 102 of the team are offered, sorted by name; a tap opens payment with that seller. */
    @Test
    public void productSellersAreOfferedAndChosenOneOpensPayment() {
        Activity host = TestApp.startFromLauncher();
        // Any opened BaseFragment provides a navigator; the timetable is used here only for that.
        BaseFragment<?> screen = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        ProductData product = new ProductData("p1", "Персональная тренировка", "", false, "Персональные тренировки", "",
                1500f, 0, Arrays.asList("101", "102"));
        // The change is applied to content_frame asynchronously, so the next line waits for the
        // fragment to appear there.
        screen.getFragmentNavigator().changeFragment(SelectEmployeeFragment.Companion.newInstance(product));
        FragmentActivity activity = (FragmentActivity) host;
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SelectEmployeeFragment);
        SelectEmployeeFragment select = (SelectEmployeeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView list = select.requireView().findViewById(R.id.recyclerView);
        // Waiting for a bound holder at position 1, and not just a non-zero count, ensures there
        // is an item view to click.
        TestApp.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PrePaymentFragment);
        PrePaymentFragment payment = (PrePaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("102", payment.getPrePaymentData().getSellerId());
    }
}
