// Stand-in for Yandex AppMetrica, which no registry here serves: an analytics service; it only records what it is given (config, events, profiles; nothing is sent).
package com.yandex.metrica;

import android.content.Context;

import com.yandex.metrica.profile.UserProfile;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YandexMetrica {

    public static volatile YandexMetricaConfig config;
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final List<UserProfile> profiles = new CopyOnWriteArrayList<>();
    /** The id AppMetrica gives this installation. */
    public static final String deviceId = UUID.randomUUID().toString();

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void reportEvent(String eventName) {
        events.add(eventName);
    }

    public static void reportUserProfile(UserProfile profile) {
        profiles.add(profile);
    }

    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        // Answers at once with an id made fresh each process; AppMetrica's id persists.
        listener.onLoaded(deviceId);
    }
}
