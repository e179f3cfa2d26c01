package ru.zaltabex.kaliningrad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendServer;
import bramerex.ru.fitnesskit.app.splash.view.SplashActivity;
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
}
