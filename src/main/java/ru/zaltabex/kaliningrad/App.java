/*
 * Starts Crashlytics through Fabric in every process after the base application setup, and runs
 * ApplicationInitializer only in the main process.
 */
package ru.zaltabex.kaliningrad;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class App extends FitnessKitApp {

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        if (isMainProcess()) {
            ApplicationInitializer.init(this);
        }
    }

}
