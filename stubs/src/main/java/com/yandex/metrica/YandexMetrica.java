// Stand-in for Yandex AppMetrica, which no registry here serves: an analytics service; it only records the events it is given (nothing is sent).
package com.yandex.metrica;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YandexMetrica {

    public static final List<String> events = new CopyOnWriteArrayList<>();

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        events.add(eventName);
    }
}
