/*
 * Walks the SURGUT-design SMS login in Robolectric against the test backend. Asking for the
 * account while logged out opens the phone step, then code entry, then a welcome screen whose
 * continue button opens the account. The code and welcome steps are each checked after
 * TestApp.restored recreates the activity, so each must rebuild from saved state. tearDown logs
 * out.
 */
package bramerex.ru.fitnesskit.modules.profile.login2;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2;
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment;
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment;
import bramerex.ru.fitnesskit.modules.profile.welcome.view.WelcomeFragment;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** Login v2 (SURGUT design): the account asked for while logged out → phone step → code entry → welcome → account. */
@RunWith(RobolectricTestRunner.class)
public class SmsLogin2Test {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void phoneStepCodeEntryAndWelcomeOpenTheModuleAskedFor() {
        Activity host = start();
        // Set after the start but before the account is asked for, so the login that opens is the
        // v2 one.
        Settings.DESIGN = TypeDesign.SURGUT;
        // Clearing ANNA's old code lets the await below tell when a freshly sent code arrives.
        forgetSmsCode(ANNA);
        menu(host).menuItemSelected(ModuleTypes.ACCOUNT);
        View phoneStep = shown(host, SmsLogin2Fragment.class).requireView();
        ((EditText) phoneStep.findViewById(R.id.phoneEditText)).setText(masked(ANNA));
        ((CheckBox) phoneStep.findViewById(R.id.agreeCheckBox)).setChecked(true);
        phoneStep.findViewById(R.id.submitButton).performClick();

        View codeStep = shown(host, SmsInputFragment.class).requireView();
        // The code step shows the masked phone passed on from the phone step.
        seen(codeStep, masked(ANNA));
        TestApp.await(() -> smsCode(ANNA) != null);
        // the code step comes back with its phone after the process was killed, and asks for a new code
        forgetSmsCode(ANNA);
        Activity back = TestApp.restored(host);
        codeStep = shown(back, SmsInputFragment.class).requireView();
        seen(codeStep, masked(ANNA));
        TestApp.await(() -> smsCode(ANNA) != null);
        ((EditText) codeStep.findViewById(R.id.codeET)).setText(smsCode(ANNA));
        codeStep.findViewById(R.id.submitButton).performClick();

        seen(shown(back, WelcomeFragment.class).requireView(), "Анна Смирнова");
        assertTrue(User.getInstance().isAuthenticated());
        // and so does the welcome
        Activity again = TestApp.restored(back);
        View welcome = shown(again, WelcomeFragment.class).requireView();
        seen(welcome, "Анна Смирнова");
        welcome.findViewById(R.id.continueBtn).performClick();
        // Continue leads to AccountFragment2, the module asked for before the login.
        shown(again, AccountFragment2.class);
    }
}
