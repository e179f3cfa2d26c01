/*
 * Robolectric test of the request form opened through MainActivity's navigator. A phone alone, and
 * then a name with a short phone, each give the "fill name and phone" toast, and nothing reaches
 * the fake backend. With a full phone the request is stored in "formRequests". Its first recipient
 * is checked, and a dialog showing the "form sent" text must follow.
 */
package bramerex.ru.fitnesskit.modules.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.MainActivity;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    @Test
    public void nameAndPhoneGoToTheClubAdministrators() {
        MainActivity host = (MainActivity) TestApp.startFromLauncher();
        host.getNavigator().navigateToForm();
        android.view.View screen = TestApp.shown(host).requireView();
        EditText phone = screen.findViewById(R.id.phone);
        // Only the phone is filled here, so the submit must be refused with the toast.
        phone.requestFocus();
        phone.setText("+7 (900) 000-00-09");
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals(host.getString(R.string.form_fill_name_and_phone), ShadowToast.getTextOfLatestToast());
        screen.<EditText>findViewById(R.id.name).setText("Пётр Заявкин");
        // The phone lacks its last group of digits; with a name set the form is still refused,
        // which shows that the phone's length is checked as well.
        phone.setText("+7 (900) 000-00");
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals(host.getString(R.string.form_fill_name_and_phone), ShadowToast.getTextOfLatestToast());
        // A refused submit must not create a backend record for the name.
        assertNull(TestApp.backend.state.find("formRequests", "name", "Пётр Заявкин"));
        phone.setText("+7 (900) 000-00-09");
        screen.findViewById(R.id.submitButton).performClick();
        TestApp.await(() -> TestApp.backend.state.find("formRequests", "name", "Пётр Заявкин") != null);
        JsonObject form = TestApp.backend.state.find("formRequests", "name", "Пётр Заявкин");
        // The stored request's "sentTo" array lists who it went to; its first entry is the club's
        // administrator address.
        assertEquals("admin@club.example", form.getAsJsonArray("sentTo").get(0).getAsString());
        // the progress dialog shows first, then the alert
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.form_sent)) != null);
    }
}
