/*
 * Runs once at startup from the main process. It loads application settings through
 * ApplicationSettingsParser, then initializes Firebase and subscribes the device to the push
 * notification topic from Settings.
 */
package ru.zaltabex.kaliningrad;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.app_data_parse.ApplicationSettingsParser;
import bramerex.ru.fitnesskit.app.dagger.Settings;

public class ApplicationInitializer {

    public static void init(FitnessKitApp app) {
        // Init application parser
        ApplicationSettingsParser applicationSettingsParser = new ApplicationSettingsParser(app);
        applicationSettingsParser.initAppData();

        // Push notifications
        FirebaseApp.initializeApp(app);
        FirebaseMessaging.getInstance().subscribeToTopic(Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC);
    }

}
