package bramerex.ru.fitnesskit.modules.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.LoginFlow;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorImpl;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.network.interceptors.CookieManager;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

/** Steps the profile tests share: the menu, SMS login v1, what the user sees, logout. */
public final class ProfileTestKit {

    /** Clients of the seed (backend/data.json): Ivan has cards, deposits, debts; Anna has none. */
    public static final String IVAN = "79000000001", ANNA = "79000000002";

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private ProfileTestKit() {
    }

    public static SideMenuPresenter menu(Activity host) {
        return FitnessKitApp.components(host).sideMenuComponents().presenter().presenter();
    }

    /** Waits until the host's content frame shows a fragment of that type with its view. */
    public static <T extends Fragment> T shown(Activity host, Class<T> type) {
        try {
            // The test waits for the view as well as the type, because a fragment can be added
            // before its view exists.
            TestApp.await(() -> type.isInstance(current(host)) && current(host).getView() != null);
        } catch (AssertionError e) {
            // The failure names the fragment shown instead and the texts on its screen.
            throw new AssertionError(type.getSimpleName() + " not shown; shown: " + current(host)
                    + (current(host) == null || current(host).getView() == null ? "" : " " + texts(current(host).getView())));
        }
        return type.cast(current(host));
    }

    private static Fragment current(Activity host) {
        // Only the fragment in content_frame counts, not dialogs or child fragments.
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits (letting frames and timers run) until all the texts are on screen. */
    public static void seen(View root, String... texts) {
        try {
            TestApp.await(() -> {
                // Each poll advances the main looper by 20 ms so that delayed posts and animations
                // run. Without this, texts set by timers never appear.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                String all = texts(root);
                // Every text must occur, in any order, as a substring of the joined screen text.
                for (String t : texts) if (!all.contains(t)) return false;
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("not seen " + String.join(", ", texts) + " in: " + texts(root));
        }
    }

    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // A view that isn't VISIBLE hides its whole subtree, so gone or invisible texts never
        // count.
        if (v.getVisibility() != View.VISIBLE) return "";
        // The separator keeps the texts of neighbouring views from joining into false matches.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps the view showing exactly that text, or the nearest clickable row around it. */
    public static void tap(View root, String text) {
        // It waits first, so a late text is found rather than giving null.
        seen(root, text);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestApp.await(() -> true);
    }

    private static View find(View v, String text) {
        // The match must be exact, unlike seen's substring match, and hidden views are not skipped
        // here.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Texts of the dialog shown last (alerts, confirmations). */
    public static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The result is empty when no dialog was shown or the last one has been dismissed.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    public static String smsCode(String phone) {
        // The read holds the same lock on the backend state that forgetSmsCode takes.
        synchronized (TestApp.backend.state) {
            return TestApp.backend.state.smsCodes.get(phone);
        }
    }

    public static void forgetSmsCode(String phone) {
        synchronized (TestApp.backend.state) {
            TestApp.backend.state.smsCodes.remove(phone);
        }
    }

    /** "79000000001" as the masked field shows it: "+7 (900) 000-00-01". */
    public static String masked(String phone) {
        // For "79000000001" the parts are 900, 000, 00 and 01. The input needs at least 9 digits,
        // or substring throws.
        return "+7 (" + phone.substring(1, 4) + ") " + phone.substring(4, 7) + "-" + phone.substring(7, 9) + "-" + phone.substring(9);
    }

    /** Starts the app and signs in on the v1 SMS screen (menu type 13) up to the profile editor it opens. */
    public static Activity login(String phone) {
        Activity host = start();
        menu(host).menuItemSelected(ModuleTypes.SMS_LOGIN);
        View v = shown(host, SmsLoginFragment.class).requireView();
        // The old code is dropped so that the wait below sees only the code sent for this login.
        forgetSmsCode(phone);
        ((EditText) v.findViewById(R.id.phone)).setText(masked(phone));
        v.findViewById(R.id.submitButton).performClick();
        // The code is sent asynchronously after the first submit.
        TestApp.await(() -> smsCode(phone) != null);
        ((EditText) v.findViewById(R.id.code)).setText(smsCode(phone));
        ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
        // The second submit sends the code, with the check box ticked.
        v.findViewById(R.id.submitButton).performClick();
        // A successful v1 login ends on the profile editor.
        shown(host, UserInputDataFragment.class);
        return host;
    }

    /** Starts the app from the launcher, signed out even if a stored user was left signed in. */
    public static Activity start() {
        Activity host = TestApp.startFromLauncher();
        // A user stored by an earlier test would skip the login screen.
        if (User.getInstance().isAuthenticated()) exit();
        return host;
    }

    /** The app's own logout (cookie, stored user, backend session), and the settings back to the bundled ones. */
    public static void logout() {
        exit();
        // The settings are set back to the bundled design and login flow in case a test changed
        // them.
        Settings.DESIGN = TypeDesign.OLD;
        Settings.LOGIN_FLOW = LoginFlow.SMS;
    }

    private static void exit() {
        AppComponent app = FitnessKitApp.getComponents().appComponent();
        // The app's own logout clears the cookie, the stored user and the backend session
        // together.
        new AccountInteractorImpl(app.db(), new CookieManager(FitnessKitApp.getAppContext()), app.fcmTokenManager()).exit();
        TestApp.await(() -> true);
    }
}
