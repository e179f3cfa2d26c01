/*
 * Robolectric tests cover two uses of the profile data form. The first test changes a signed-in
 * client's email in the profile editor and checks the toast and the backend's client record. The
 * second test starts signed out with the FITPASS_SMS login flow and registers a fresh phone
 * number. Its data form comes before the SMS step, and the test then types the code the backend
 * stored and checks the welcome screen and the new client record.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.LoginFlow;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment;
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment;
import bramerex.ru.fitnesskit.modules.profile.welcome.view.WelcomeFragment;
import ru.zaltabex.kaliningrad.TestApp;

/** Edit the profile (menu type 14) and register a new client (data first, then the SMS code). */
@RunWith(RobolectricTestRunner.class)
public class UserInputDataTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void editedProfileIsSavedOnTheBackend() {
        Activity host = login(ANNA);
        menu(host).menuItemSelected(ModuleTypes.CHANGE_PROFILE);
        UserInputDataFragment form = shown(host, UserInputDataFragment.class);
        seen(form.requireView(), "Анна", "Смирнова");
        // The timestamp suffix makes the address differ from run to run, so the assertion proves a
        // change even when the backend keeps state. For example, 123456789 % 100000 gives
        // "anna56789".
        String email = "anna" + System.nanoTime() % 100000 + "@example.com";
        ((EditText) form.requireView().findViewById(R.id.email)).setText(email);
        tap(form.requireView(), "Сохранить");
        TestApp.await(() -> "Данные сохранены".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject anna = TestApp.backend.state.find("clients", "phone", ANNA);
        assertEquals(email, anna.get("email").getAsString());
        // The unchanged last name confirms that saving resent the other fields rather than only
        // the email.
        assertEquals("Смирнова", anna.get("lastName").getAsString());
    }

    @Test
    public void newClientRegistersWithDataThenSmsCode() {
        Activity host = start();
        // The flow is set before SMS_LOGIN is selected, so the menu opens the SmsLogin2Fragment
        // variant expected below.
        Settings.LOGIN_FLOW = LoginFlow.FITPASS_SMS;
        // The phone is "7955" plus seven zero-padded digits, giving 11 digits. A remainder of 42
        // gives "79550000042". The number is new to the backend, so the registration path is
        // taken.
        String phone = "7955" + String.format("%07d", System.nanoTime() % 10_000_000);
        menu(host).menuItemSelected(ModuleTypes.SMS_LOGIN);
        View phoneStep = shown(host, SmsLogin2Fragment.class).requireView();
        ((EditText) phoneStep.findViewById(R.id.phoneEditText)).setText(masked(phone));
        ((CheckBox) phoneStep.findViewById(R.id.agreeCheckBox)).setChecked(true);
        // For a new phone, submitting leads to the data form first rather than straight to the
        // code step.
        phoneStep.findViewById(R.id.submitButton).performClick();

        View form = shown(host, UserInputDataFragment.class).requireView();
        ((EditText) form.findViewById(R.id.name)).setText("Олег");
        ((EditText) form.findViewById(R.id.lastName)).setText("Новиков");
        ((TextView) form.findViewById(R.id.birthDate)).setText("01.02.1995");
        form.findViewById(R.id.genderMale).performClick();
        tap(form, "Продолжить");

        View codeStep = shown(host, SmsInputFragment.class).requireView();
        // The backend records a code for the phone only after the request reaches it, so the code
        // is read once it exists.
        TestApp.await(() -> smsCode(phone) != null);
        ((EditText) codeStep.findViewById(R.id.codeET)).setText(smsCode(phone));
        codeStep.findViewById(R.id.submitButton).performClick();
        seen(shown(host, WelcomeFragment.class).requireView(), "Олег Новиков");
        JsonObject client = TestApp.backend.state.find("clients", "phone", phone);
        assertEquals("1995-02-01", client.get("birthDate").getAsString());
        // Choosing genderMale is expected to be stored as "Мужской", and the actual value is the
        // assertion message.
        assertTrue(client.get("gender").getAsString(), client.get("gender").getAsString().equals("Мужской"));
    }
}
