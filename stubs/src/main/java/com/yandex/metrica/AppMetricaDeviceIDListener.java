// Stand-in for Yandex AppMetrica, which no registry here serves: receives the installation's AppMetrica device id.
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);
}
