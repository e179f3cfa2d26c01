/*
 * A Robolectric test uses ProfileTestKit's login for IVAN and expects to land on the profile
 * editor showing that client's name, email and birth date. It also checks that the User singleton
 * holds the full name and that the backend no longer keeps the SMS code once it has been used.
 */
package bramerex.ru.fitnesskit.modules.profile.login;

import static bramerex.ru.fitnesskit.modules.profile.ProfileTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.user.User;

/** Login v1 (OLD design, SMS flow): phone, code, then the profile editor with the client's data. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @After
    public void tearDown() {
        logout();
    }

    @Test
    public void phoneThenCodeSignsInAndOpensProfileEditor() {
        Activity host = login(IVAN);
        UserInputDataFragment form = shown(host, UserInputDataFragment.class);
        seen(form.requireView(), "Иван", "Петров", "ivan@example.com", "17.05.1990");
        assertEquals("Иван Петров", User.getInstance().getFullName());
        assertNull("the code is used up", smsCode(IVAN));
    }
}
