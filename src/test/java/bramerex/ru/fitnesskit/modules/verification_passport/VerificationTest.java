/*
 * Robolectric tests of client verification before a purchase: a selfie step and then a passport
 * step, each ending with the state the backend records. The camera is bypassed in both steps. The
 * selfie arrives as an activity result carrying a small bitmap, and the passport photo path is set
 * on the fragment's private field by reflection. The second test points that path at a file that
 * does not exist, so that the upload fails and the error handling can be checked.
 */
package bramerex.ru.fitnesskit.modules.verification_passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.modules.payment.OperationType;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPassportFragment;
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPhotoFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @After
    public void logout() {
        // Each test logs a client in, so logging out keeps the next test from starting signed in.
        TestApp.logout();
    }

    @Test
    public void selfieThenPassportWithAddressVerifyTheClient() throws Exception {
        TestApp.login("79000000001");
        MainActivity host = (MainActivity) TestApp.startFromLauncher();
        // The purchase that triggers verification is handed to the first fragment.
        PrePaymentData purchase = new PrePaymentData(OperationType.GOODS, "Абонемент", "", "1", 1000f, "", "", Collections.emptyList());
        host.getNavigator().changeFragment(VerificationPhotoFragment.Companion.newInstance(purchase));
        // The bitmap is put under the "data" extra and delivered straight to the shown fragment's
        // onActivityResult, as if the camera had returned it.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        TestApp.shown(host).onActivityResult(5, Activity.RESULT_OK, shot);
        TestApp.await(() -> TestApp.shown(host) instanceof VerificationPassportFragment);
        // The backend marks the selfie for client 1 once it has been uploaded.
        assertTrue(TestApp.backend.state.find("verifications", "clientId", "1").get("selfie").getAsBoolean());

        VerificationPassportFragment passport = (VerificationPassportFragment) TestApp.shown(host);
        // A small temporary file written here stands in for the passport photo taken by the
        // camera.
        File photo = File.createTempFile("passport", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // currentPhotoPath is private, so it is set by reflection instead of going through the
        // camera.
        Field path = VerificationPassportFragment.class.getDeclaredField("currentPhotoPath");
        path.setAccessible(true);
        path.set(passport, photo.getPath());
        View status = passport.requireView().findViewById(R.id.tvVerificationStatus);
        // Proceeding without an address only shows a toast and leaves the status hidden.
        passport.requireView().findViewById(R.id.btnProceed).performClick();
        assertEquals(passport.getString(R.string.verification_passport_toast_input_address), ShadowToast.getTextOfLatestToast());
        assertTrue(status.getVisibility() != View.VISIBLE);
        passport.requireView().<EditText>findViewById(R.id.etPassportAddress).setText("ул. Ленина, 1");
        passport.requireView().findViewById(R.id.btnProceed).performClick();
        // With an address, the upload completes, the status appears, and the backend stores the
        // address and the "Verified" status.
        TestApp.await(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("Verified", TestApp.backend.state.find("verifications", "clientId", "1").get("status").getAsString());
        assertEquals("ул. Ленина, 1", TestApp.backend.state.find("verifications", "clientId", "1").get("address").getAsString());
    }

    /** An upload that fails (here the photo is gone before it is read) ends the check, says so and offers to send again. */
    @Test
    public void failedPassportUploadEndsTheCheck() throws Exception {
        TestApp.login("79000000001");
        MainActivity host = (MainActivity) TestApp.startFromLauncher();
        PrePaymentData purchase = new PrePaymentData(OperationType.GOODS, "Абонемент", "", "1", 1000f, "", "", Collections.emptyList());
        host.getNavigator().changeFragment(VerificationPassportFragment.Companion.newInstance(purchase));
        VerificationPassportFragment passport = (VerificationPassportFragment) TestApp.shown(host);
        Field path = VerificationPassportFragment.class.getDeclaredField("currentPhotoPath");
        path.setAccessible(true);
        // A path in the temp directory whose name includes nanoTime is meant not to exist, so
        // reading it fails.
        path.set(passport, new File(System.getProperty("java.io.tmpdir"), "gone" + System.nanoTime() + ".jpg").getPath());
        passport.requireView().<EditText>findViewById(R.id.etPassportAddress).setText("ул. Ленина, 1");
        TextView proceed = passport.requireView().findViewById(R.id.btnProceed);
        proceed.performClick();
        // The failure shows a dialog containing the common error message.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Settings.COMMON_ERROR_MESSAGE) != null);
        // After the failure, the proceed button reads the send label again and the arrow has no
        // animation running.
        assertEquals(passport.getString(R.string.verification_send), proceed.getText().toString());
        assertNull(passport.requireView().findViewById(R.id.ivVerificationArrow).getAnimation());
    }
}
