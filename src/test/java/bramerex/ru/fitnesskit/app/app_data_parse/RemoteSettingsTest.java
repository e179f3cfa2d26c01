package bramerex.ru.fitnesskit.app.app_data_parse;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    @Test
    public void newerRemoteSettingsAreStoredForTheNextStart() {
        SharedPreferences version = RuntimeEnvironment.getApplication().getSharedPreferences("version_settings", 0);
        TestApp.await(() -> "2026-12-01 10:00:00".equals(version.getString("version_settings", null)));
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).getString("data_settings", "");
        JsonObject settings = new JsonParser().parse(stored).getAsJsonObject();
        assertEquals(7, settings.getAsJsonArray("menu_items").size());
        assertEquals(TestApp.backend.url(), settings.getAsJsonObject("base_settings").get("backend_url").getAsString());
    }
}
