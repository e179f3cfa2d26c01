/*
 * Drives the app's navigation in Robolectric against the test backend: the bottom tab bar, the
 * More list in both designs, the side menu, and where a login lands afterwards. Each test starts
 * the launcher activity through TestApp and finds screens with TestApp.shown. Logins go through
 * the SMS screen, with codes read from the backend state. Tests change the static
 * Settings.MENU_TYPE and Settings.DESIGN, and restore puts back the menu type read when the
 * instance was built, the OLD design and a logged-out user, so the next test starts alike.
 */
package bramerex.ru.fitnesskit.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment2;
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsFragment;
import bramerex.ru.fitnesskit.modules.profile.ProfileTestKit;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Read when the test instance is created, before the test body changes it, so restore can put
     * it back.
     */
    private final int menuType = Settings.MENU_TYPE;

    @After
    public void restore() {
        Settings.MENU_TYPE = menuType;
        Settings.DESIGN = TypeDesign.OLD;
        TestApp.logout();
    }

    @Test
    public void tabBarOpensModulesAndLoginLeadsToTheAskedModule() {
        // Logged out first, so asking for the account leads to the SMS login rather than to the
        // account itself.
        TestApp.logout();
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        // With the tab bar menu type, the launcher opens on the timetable.
        assertTrue(TestApp.shown(host) instanceof TimeTableFragment);
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        assertTrue(TestApp.shown(host) instanceof MoreFragment);

        // The module is asked for through the presenter, not the tab bar. Because the user is
        // logged out, the login screen is shown instead, and the login must end at the account.
        host.navigationBar.presenter.menuItemSelected(ModuleTypes.ACCOUNT);
        SmsLoginFragment login = (SmsLoginFragment) TestApp.shown(host);
        login.requireView().<EditText>findViewById(R.id.phone).setText("+7 (900) 000-00-01");
        login.requireView().findViewById(R.id.submitButton).performClick();
        // The code is looked up under the digits of the typed number, so +7 (900) 000-00-01 gives
        // the key 79000000001.
        TestApp.await(() -> TestApp.backend.state.smsCodes.containsKey("79000000001"));
        login.requireView().<EditText>findViewById(R.id.code).setText(TestApp.backend.state.smsCodes.get("79000000001"));
        login.requireView().findViewById(R.id.submitButton).performClick();
        // Submitting the code without the checkbox ticked shows the confirm alert. assertShown
        // checks it and dismisses it before the box is ticked.
        assertShown(host, R.string.profile_login_alert_message_confirm);
        login.requireView().<CheckBox>findViewById(R.id.checkBox).setChecked(true);
        login.requireView().findViewById(R.id.submitButton).performClick();
        // Once the code is accepted the profile editor opens. Submitting it unchanged lands on the
        // account, the module asked for.
        TestApp.await(() -> TestApp.shown(host) instanceof UserInputDataFragment);
        TestApp.shown(host).requireView().findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> TestApp.shown(host) instanceof AccountFragment);
        assertTrue(User.getInstance().isAuthenticated());

        // a later login, from Вход, goes back to where it started, not to the module asked for before
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.SCHEDULE);
        TestApp.await(() -> TestApp.shown(host) instanceof TimeTableFragment);
        TestApp.logout();
        // After logging out again, the login is opened as a module of its own, so nothing is
        // pending and it must return to the timetable.
        host.navigationBar.presenter.menuItemSelected(ModuleTypes.SMS_LOGIN);
        signIn(host);
        TestApp.await(() -> TestApp.shown(host) instanceof TimeTableFragment);
    }

    /** A login left with Back is dropped: Вход then ends where it started, and a lesson's own login returns to the lesson. */
    @Test
    public void leftLoginDoesNotOpenItsModuleLater() {
        TestApp.logout();
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        // Мои записи needs a login, so the login screen opens for it. Back then leaves without
        // signing in.
        tapMoreRow(host, "Мои записи");
        TestApp.shown(host, SmsLoginFragment.class);
        host.onBackPressed();
        tapMoreRow(host, "Вход");
        signIn(host);
        // Landing on More shows that the abandoned request for Мои записи was not kept.
        TestApp.await(() -> TestApp.shown(host) instanceof MoreFragment);
        assertTrue(TestApp.shown(host) instanceof MoreFragment);

        TestApp.logout();
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.SCHEDULE);
        TimeTableFragment timetable = TestApp.shown(host, TimeTableFragment.class);
        ((ViewPager2) timetable.requireView().findViewById(R.id.daysViewPager)).setCurrentItem(TimeTableTest.today() + 7, false);
        RecyclerView lessons = TimeTableTest.page(timetable, TimeTableTest.today() + 7).requireView().findViewById(R.id.lessonsRecyclerView);
        String name = null;
        // (DAY_OF_WEEK + 5) % 7 maps Calendar's Sunday 1 to Saturday 7 onto Monday 0 to Sunday 6;
        // Wednesday 4 gives 9 % 7 = 2. The loop does not stop, so with several lessons that day
        // the last one listed for club 1 is used.
        for (JsonElement e : TestApp.backend.state.filter("lessons", "clubId", "1")) {
            if (e.getAsJsonObject().get("day").getAsInt() == (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7) name = e.getAsJsonObject().get("name").getAsString();
        }
        // Copied to an effectively final local so the lambdas below can read it.
        String lesson = name;
        TestApp.await(() -> TestApp.rowWithText(lessons, lesson) != null);
        TestApp.rowWithText(lessons, lesson).performClick();
        TextView subscribe = TestApp.shown(host, LessonDescriptionFragment.class).requireView().findViewById(R.id.lessonDescriptionSubscribe);
        // The button is awaited until enabled. Tapping it while logged out leads to the SMS login.
        TestApp.await(subscribe::isEnabled);
        subscribe.performClick();
        signIn(host);
        // The lesson's own login returns to the lesson description, not to where the app started.
        TestApp.await(() -> TestApp.shown(host) instanceof LessonDescriptionFragment);
        assertTrue(TestApp.shown(host) instanceof LessonDescriptionFragment);
    }

    /**
     * Builds each adapter row with getView and clicks every row whose views hold the text,
     * including rows that are not on screen.
     */
    private static void tapMoreRow(BottomNavigationBarActivity host, String text) {
        ListView list = TestApp.shown(host, MoreFragment.class).requireView().findViewById(R.id.menu_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (TestApp.findText(row, text) != null) list.performItemClick(row, i, 0);
        }
    }

    /** Signs in on the v1 SMS screen and submits the profile editor it opens. */
    private static void signIn(FragmentActivity host) {
        View login = TestApp.shown(host, SmsLoginFragment.class).requireView();
        // Clearing the old code makes the await below wait for the code this submit sends.
        ProfileTestKit.forgetSmsCode(ProfileTestKit.IVAN);
        login.<EditText>findViewById(R.id.phone).setText(ProfileTestKit.masked(ProfileTestKit.IVAN));
        login.findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> ProfileTestKit.smsCode(ProfileTestKit.IVAN) != null);
        login.<EditText>findViewById(R.id.code).setText(ProfileTestKit.smsCode(ProfileTestKit.IVAN));
        // Ticked before the code is submitted, so this flow does not stop at the confirm alert
        // that the first test meets.
        login.<CheckBox>findViewById(R.id.checkBox).setChecked(true);
        login.findViewById(R.id.submitButton).performClick();
        // The profile editor is submitted unchanged; each caller then awaits the screen the login
        // should land on.
        TestApp.shown(host, UserInputDataFragment.class).requireView().findViewById(R.id.submitButton).performClick();
    }

    /** OLD design on a phone: the More screen shows its header and rows, a row opens its module, and Ещё shows More again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void moreListFitsAPhoneAndTabBarReturnsToIt() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        ListView list = TestApp.shown(host, MoreFragment.class).requireView().findViewById(R.id.menu_list_view);
        DisplayMetrics screen = host.getResources().getDisplayMetrics();
        View window = host.getWindow().getDecorView();
        // The decor view is measured and laid out by hand to the configured 360x640dp screen, so
        // the ListView has child rows with real sizes to check.
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        // At least five rows are laid out, the first has a height, and the fourth ends within the
        // list's height.
        assertTrue(list.getChildCount() > 4);
        assertTrue(list.getChildAt(0).getHeight() > 0 && list.getChildAt(3).getBottom() <= list.getHeight());
        // rowWithText looks only at laid-out children, which the layout above created.
        View row = rowWithText(list, "Тренеры");
        list.performItemClick(row, list.getPositionForView(row), 0);
        TestApp.shown(host, TeamFragment.class);
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        TestApp.shown(host, MoreFragment.class);
    }

    /** SURGUT design: the More list shows its rows (no checkout row without an item to pay) and a row opens its module. */
    @Test
    public void moreList2ShowsRowsThatOpenModules() {
        // Set before the launch so that the More tab builds MoreFragment2 with its RecyclerView.
        Settings.DESIGN = TypeDesign.SURGUT;
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        RecyclerView rows = TestApp.shown(host, MoreFragment2.class).requireView().findViewById(R.id.rvMenuItems);
        assertNull(TestApp.rowWithText(rows, "Оплата"));
        TestApp.rowWithText(rows, "Контакты").performClick();
        TestApp.shown(host, ContactsFragment.class);
    }

    /**
     * Searches only the ListView's current children, not its adapter, and fails the test if no
     * child holds the text.
     */
    private static View rowWithText(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Checks that the latest dialog is showing and holds the string of the given resource, then
     * dismisses it so later taps reach the screen beneath.
     */
    private static void assertShown(Activity host, int message) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(message)) != null);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void sideMenuOpensModuleAfterItsDelay() {
        // With the side menu type, the launcher opens MainActivity rather than the tab bar
        // activity.
        Settings.MENU_TYPE = Settings.SIDE_MENU_TYPE;
        Activity host = TestApp.startFromLauncher();
        assertTrue(host.getClass() == MainActivity.class);
        FitnessKitApp.getComponents().sideMenuComponents().presenter().presenter().menuItemSelected(ModuleTypes.MORE);
        // The side menu opens a module only after a delay, and advancing the main looper 300 ms
        // lets it run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(TestApp.shown(host) instanceof MoreFragment);
    }
}
