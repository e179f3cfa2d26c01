package bramerex.ru.fitnesskit.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private final int menuType = Settings.MENU_TYPE;

    @After
    public void restore() {
        Settings.MENU_TYPE = menuType;
        TestApp.logout();
    }

    @Test
    public void tabBarOpensModulesAndLoginLeadsToTheAskedModule() {
        TestApp.logout();
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        assertTrue(TestApp.shown(host) instanceof TimeTableFragment);
        host.navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.MORE);
        assertTrue(TestApp.shown(host) instanceof MoreFragment);

        host.navigationBar.presenter.menuItemSelected(ModuleTypes.ACCOUNT);
        SmsLoginFragment login = (SmsLoginFragment) TestApp.shown(host);
        login.requireView().<EditText>findViewById(R.id.phone).setText("+7 (900) 000-00-01");
        login.requireView().findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> TestApp.backend.state.smsCodes.containsKey("79000000001"));
        login.requireView().<EditText>findViewById(R.id.code).setText(TestApp.backend.state.smsCodes.get("79000000001"));
        login.requireView().findViewById(R.id.submitButton).performClick();
        assertShown(host, R.string.profile_login_alert_message_confirm);
        login.requireView().<CheckBox>findViewById(R.id.checkBox).setChecked(true);
        login.requireView().findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> TestApp.shown(host) instanceof UserInputDataFragment);
        TestApp.shown(host).requireView().findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> TestApp.shown(host) instanceof AccountFragment);
        assertTrue(User.getInstance().isAuthenticated());
    }

    private static void assertShown(Activity host, int message) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(message)) != null);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void sideMenuOpensModuleAfterItsDelay() {
        Settings.MENU_TYPE = Settings.SIDE_MENU_TYPE;
        Activity host = TestApp.startFromLauncher();
        assertTrue(host.getClass() == MainActivity.class);
        FitnessKitApp.getComponents().sideMenuComponents().presenter().presenter().menuItemSelected(ModuleTypes.MORE);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(TestApp.shown(host) instanceof MoreFragment);
    }
}
