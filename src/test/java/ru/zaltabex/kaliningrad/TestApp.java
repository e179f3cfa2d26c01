package ru.zaltabex.kaliningrad;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendServer;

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
}
