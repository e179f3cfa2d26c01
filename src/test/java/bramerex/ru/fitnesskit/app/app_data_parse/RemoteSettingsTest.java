package bramerex.ru.fitnesskit.app.app_data_parse;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import ru.zaltabex.kaliningrad.ApplicationInitializer;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    @Test
    public void newerRemoteSettingsAreStoredForTheNextStart() {
        SharedPreferences version = RuntimeEnvironment.getApplication().getSharedPreferences("version_settings", 0);
        // Settings are fetched at start without blocking, so the test waits until the backend's
        // version stamp is stored.
        TestApp.await(() -> "2026-12-01 10:00:00".equals(version.getString("version_settings", null)));
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).getString("data_settings", "");
        JsonObject settings = new JsonParser().parse(stored).getAsJsonObject();
        // The stored settings must point at the backend that served them.
        assertEquals(7, settings.getAsJsonArray("menu_items").size());
        assertEquals(TestApp.backend.url(), settings.getAsJsonObject("base_settings").get("backend_url").getAsString());
    }

    /** A start with stored settings whose schedule has no colors keeps the current ones. */
    @Test
    public void scheduleWithoutColorsKeepsTheCurrentColors() {
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0);
        JsonObject settings = new JsonParser().parse(stored.getString("data_settings", "")).getAsJsonObject();
        // An empty schedule object carries no colors.
        settings.add("schedule", new JsonObject());
        // commit writes synchronously, so init below reads the changed settings.
        stored.edit().putString("data_settings", settings.toString()).commit();
        int color = ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR;
        // Running init again applies the stored settings as a new start would.
        ApplicationInitializer.init((FitnessKitApp) RuntimeEnvironment.getApplication());
        assertEquals(color, ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR);
    }
}
