/*
 * Robolectric tests check that both SMS login screens reject a wrong code and an unknown phone
 * without signing anyone in. The v1 test uses SmsLoginFragment, where phone and code share one
 * screen and errors appear as alert dialogs. The v2 test sets the SURGUT design, goes through
 * SmsLogin2Fragment to SmsInputFragment by way of codeStep, and expects an inline marker for a
 * wrong code. Both tests read the real code from the backend through smsCode and derive a wrong
 * one from it with wrong.
 */
package bramerex.ru.fitnesskit.modules.profile.login;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment;
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** Faults of SMS login: a wrong code (403) and an unknown phone (404) are shown to the user and sign nobody in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginErrorsTest {

    /**
     * This phone has no client record on the backend; the last assertion of the v2 test relies on
     * that.
     */
    private static final String UNKNOWN = "79990001122";

    @After
    public void tearDown() {
        logout();
    }

    private static String wrong(String code) {
        // Returns a code that always differs from the given one: "0000" gives "1111", and any
        // other code gives "0000". Callers pass it only after waiting for a non-null code.
        return code.equals("0000") ? "1111" : "0000";
    }

    @Test
    public void v1AlertsWrongCodeAndUnknownPhone() {
        Activity host = start();
        menu(host).menuItemSelected(ModuleTypes.SMS_LOGIN);
        View v = shown(host, SmsLoginFragment.class).requireView();
        // The old code is cleared first, so the wait below sees a freshly issued code rather than
        // one left over from an earlier test.
        forgetSmsCode(IVAN);
        ((EditText) v.findViewById(R.id.phone)).setText(masked(IVAN));
        // The first submit, with only the phone filled in, asks the backend to issue a code.
        v.findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> smsCode(IVAN) != null);
        ((EditText) v.findViewById(R.id.code)).setText(wrong(smsCode(IVAN)));
        ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
        // The second submit carries the code and the ticked checkbox, so it attempts the login.
        v.findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> dialogTexts().contains(host.getString(R.string.profile_login_alert_message_invalid_sms_code)));

        ((EditText) v.findViewById(R.id.phone)).setText(masked(UNKNOWN));
        v.findViewById(R.id.submitButton).performClick();
        // Resubmitting with the unknown phone is expected to show the alert under that resource
        // name.
        TestApp.await(() -> dialogTexts().contains(host.getString(R.string.profile_login_alert_message_users_already_exist)));
        assertFalse(User.getInstance().isAuthenticated());
        // A rejected code must stay valid on the backend rather than being consumed.
        assertTrue("a failed try keeps the code", smsCode(IVAN) != null);
    }

    @Test
    public void v2MarksWrongCodeAndAlertsUnknownPhone() {
        Activity host = start();
        Settings.DESIGN = TypeDesign.SURGUT;
        menu(host).menuItemSelected(ModuleTypes.SMS_LOGIN);
        View code = codeStep(host, ANNA);
        TestApp.await(() -> smsCode(ANNA) != null);
        ((EditText) code.findViewById(R.id.codeET)).setText(wrong(smsCode(ANNA)));
        code.findViewById(R.id.submitButton).performClick();
        // In v2 a wrong code shows the wrongSmsCodeTxt marker on the code screen instead of a
        // dialog.
        TestApp.await(() -> code.findViewById(R.id.wrongSmsCodeTxt).getVisibility() == View.VISIBLE);

        // Going back returns to the phone step, so codeStep can fill it again for the second
        // phone.
        host.onBackPressed();
        View unknown = codeStep(host, UNKNOWN);
        // The backend issues a code even for an unknown phone; the correct code is entered, yet
        // the login must still be refused.
        TestApp.await(() -> smsCode(UNKNOWN) != null);
        ((EditText) unknown.findViewById(R.id.codeET)).setText(smsCode(UNKNOWN));
        unknown.findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> dialogTexts().contains("Пользователь не найден"));
        assertFalse(User.getInstance().isAuthenticated());
        // The refused login must not create a client record for the phone.
        assertEquals(null, TestApp.backend.state.find("clients", "phone", UNKNOWN));
    }

    /**
     * Clears any stored code, fills the v2 phone step with the agreement ticked, submits, and
     * returns the code screen's view.
     */
    private static View codeStep(Activity host, String phone) {
        forgetSmsCode(phone);
        View step = shown(host, SmsLogin2Fragment.class).requireView();
        ((EditText) step.findViewById(R.id.phoneEditText)).setText(masked(phone));
        ((CheckBox) step.findViewById(R.id.agreeCheckBox)).setChecked(true);
        step.findViewById(R.id.submitButton).performClick();
        return shown(host, SmsInputFragment.class).requireView();
    }
}
