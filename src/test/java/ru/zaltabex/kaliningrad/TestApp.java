package ru.zaltabex.kaliningrad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendServer;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.splash.view.SplashActivity;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.model.backend.SmsLoginApiService;
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginDto;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.network.ServiceFactory;
import bramerex.ru.fitnesskit.user.User;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/**
 * The app as users start it, but with the bundled settings pointed at the backend replacement, which
 * runs in-process on a free port: the settings go where the app keeps downloaded settings.
 */
public class TestApp extends App {

    public static BackendServer backend;

    @Override
    public void onCreate() {
        try {
            if (backend == null) backend = BackendServer.start(0);
            InputStream in = getAssets().open("application_settings.json");
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            json = json.replace("http://127.0.0.1:8000/", backend.url());
            getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("data_settings", json).commit();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            // A new process starts without the shared Retrofit (and the cookie store of an earlier app it holds).
            java.lang.reflect.Field retrofit = ServiceFactory.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            retrofit.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Each test starts a new app in the same JVM, and the settings append to the static menu list.
        SideMenuSettings.items.clear();
        super.onCreate();
    }

    /** Runs the main looper until the condition holds (backend answers arrive on other threads); fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app from its launcher activity and returns the activity the splash hands on to, set up. */
    public static Activity startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) throw new AssertionError("the splash opened nothing");
        try {
            Class<? extends Activity> host = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(host, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The host as Android brings it back after its process was killed: a new activity built from the saved state. */
    public static Activity restored(Activity host) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state);
        return Robolectric.buildActivity(host.getClass(), host.getIntent()).setup(state).get();
    }

    /** Logs the client in through the app's own SMS login service (its interceptor keeps the cookie). */
    public static void login(String phone) {
        SmsLoginApiService api = ServiceFactory.getSmsLoginApiService();
        api.getSecretCode(new SmsLoginDto(phone, "", "", "", "", "")).blockingFirst();
        api.loginBySms(new SmsLoginDto(phone, backend.state.smsCodes.get(phone), "", "", "", "")).blockingFirst();
        User.getInstance().setAuthenticated(true);
    }

    /** Logs the user out, in memory and in the stored user the next start reads. */
    public static void logout() {
        User.getInstance().clear();
        bramerex.ru.fitnesskit.app.FitnessKitApp.getComponents().appComponent().userManager().persistUser();
    }

    /** The fragment the host shows in its content frame. */
    public static Fragment shown(Activity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Opens a menu module as the menu does and returns its screen; one that needs a login goes through SMS login as client 1. */
    public static <T extends Fragment> T openModule(Activity host, int type, Class<T> screen) {
        FragmentManager fm = ((FragmentActivity) host).getSupportFragmentManager();
        boolean login = Settings.AUTHENTICATION_NEEDED_MODULES.contains(type);
        if (login) User.getInstance().clear();
        FitnessKitApp.getComponents().sideMenuComponents().presenter().presenter().menuItemSelected(type);
        if (login) {
            await(() -> fm.findFragmentById(R.id.content_frame) instanceof SmsLoginFragment);
            View v = fm.findFragmentById(R.id.content_frame).requireView();
            ((EditText) v.findViewById(R.id.phone)).setText("+7 (900) 000-00-01");
            v.findViewById(R.id.submitButton).performClick();
            await(() -> backend.state.smsCodes.containsKey("79000000001"));
            ((EditText) v.findViewById(R.id.code)).setText(backend.state.smsCodes.get("79000000001"));
            ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(true);
            v.findViewById(R.id.submitButton).performClick();
            await(() -> fm.findFragmentById(R.id.content_frame) instanceof UserInputDataFragment);
            View profile = fm.findFragmentById(R.id.content_frame).requireView();
            await(() -> ((EditText) profile.findViewById(R.id.name)).length() > 0);
            profile.findViewById(R.id.submitButton).performClick();
        }
        await(() -> screen.isInstance(fm.findFragmentById(R.id.content_frame)));
        return screen.cast(fm.findFragmentById(R.id.content_frame));
    }

    /** The view under root (laid out on a phone-sized screen) whose text contains part, or null. */
    public static View findText(View root, String part) {
        layout(root);
        return find(root, part);
    }

    private static View find(View v, String part) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(part)) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until the host's content shows a fragment of the type, with its view, and returns it. */
    public static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) {
        try {
            await(() -> {
                Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                return type.isInstance(f) && f.getView() != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not shown, but " + host.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        }
        return type.cast(host.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    /** Lays the view out on a phone-sized screen. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The list's row that shows the text, or null (the list is laid out first). */
    public static View rowWithText(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }
}
