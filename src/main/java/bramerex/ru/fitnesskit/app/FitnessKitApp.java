/*
 * Application subclass that holds a static application context and the app's dependency
 * components, and builds those components once the club list is known. onCreate only stores the
 * context and package name and starts Sentry, so components() returns null until initKitFramework
 * runs. initKitFramework initializes Realm, creates the DaggerInitializer, and compares the stored
 * clubs with a fresh list, persisting the new list together with a chosen selected-club id. It
 * then sets up analytics for the selected club and sends the FCM token. The static helpers depend
 * on onCreate having run first, because they go through the stored context.
 */
package bramerex.ru.fitnesskit.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import io.realm.Realm;
import io.sentry.android.core.SentryAndroid;

import java.util.List;

import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.club.ClubsChecker;
import bramerex.ru.fitnesskit.app.club.SelectedClub;
import bramerex.ru.fitnesskit.app.dagger.Components;
import bramerex.ru.fitnesskit.app.dagger.DaggerInitializer;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.db.DB;

public class FitnessKitApp extends Application {

    public static final String APP_PREFERENCES = "APP_PREFERENCES";
    public static String PACKAGE_NAME;
    public static String BASE_NOTIFICATION = "android.intent.action.BASE_NOTIFICATION";
    public static String CHAT_NOTIFICATION = "android.intent.action.CHAT_NOTIFICATION";
    private Components components;
    /**
     * Set in onCreate and null before it; getAppContext, getComponents and notificationReceived
     * all read it.
     */
    private static Context context;

    public static Context getAppContext() {
        return FitnessKitApp.context;
    }

    /**
     * Casts the application context to this class, so a ClassCastException is thrown under any
     * other Application class.
     */
    public static Components components(@NonNull final Context context) {
        return ((FitnessKitApp)context.getApplicationContext()).components();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, before onCreate, so classes in secondary
        // dex files can be loaded from onCreate onward.
        MultiDex.install(this);
    }

    /**
     * Uses the id as the intent action; only receivers registered for that action through
     * LocalBroadcastManager in this process get it.
     */
    public static void notificationReceived(String id) {
        LocalBroadcastManager.getInstance(FitnessKitApp.getAppContext()).sendBroadcast(new Intent(id));
    }

    public Components components() {
        return components;
    }

    public static Components getComponents() {
        return FitnessKitApp.components(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FitnessKitApp.context = getApplicationContext();
        PACKAGE_NAME = context.getPackageName();
        SentryAndroid.init(this);
    }

    /**
     * Forces light mode only for the OLD design; other designs keep the default night-mode
     * setting.
     */
    private void disableDarkModeForOldDesign() {
        if (Settings.DESIGN == TypeDesign.OLD)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Используйте initKitFramework только после загрузки клубов.
     * Иначе может произойти путаница в выборе клуба.
     * */
    public void initKitFramework(@Nullable List<Club> clubs) {
        Realm.init(this);
        components = new DaggerInitializer(this);
        disableDarkModeForOldDesign();

        // With a null list, Realm and components are ready, but user setup, club persistence,
        // analytics and the FCM send are all skipped.
        if (clubs == null) {
            return;
        }
        components().appComponent().userManager().initialize();
        DB db = components.appComponent().db();
        final List<Club> oldClubs = db.loadOldClubs();
        // Clubs are stored only when the new list differs from the stored one; otherwise the
        // earlier selection stays as it is.
        if (!ClubsChecker.INSTANCE.checkEquals(oldClubs, clubs)) {

            //Определение выбранного клуба
            final int selectedClubId;
            final SelectedClub selectedClub = db.getSelectedClubOrNull();
            // No stored clubs means first launch, so the configured default club is the candidate.
            if (oldClubs.isEmpty()) {
                selectedClubId = Settings.DEFAULT_SELECTED_CLUB_ID;
            } else if (selectedClub != null && selectedClub.getClub() != null) {
                selectedClubId = selectedClub.getClub().getId();
            } else {
                // Stored clubs but no usable selection: falls back to the first new club, so an
                // empty list throws IndexOutOfBoundsException here.
                selectedClubId = clubs.get(0).getId();
            }

            //Проверка присуствует ли в списке выбранный клуб.
            boolean selectedClubFound = false;
            boolean defaultClubFound = false;
            for (Club club : clubs) {
                if (club.getId() == selectedClubId) {
                    selectedClubFound = true;
                }
                if (club.getId() == Settings.DEFAULT_SELECTED_CLUB_ID) {
                    defaultClubFound = true;
                }
            }

            // Example: candidate 5 is missing and the default 1 is present, so the result is 1; if
            // neither is present, the first club's id is used.
            final int resultClubId = selectedClubFound ?
                    selectedClubId : defaultClubFound ?
                    Settings.DEFAULT_SELECTED_CLUB_ID : clubs.get(0).getId();

            db.persistClubs(clubs, resultClubId);
        }
        final AnalyticsManager manager = new AnalyticsManager(context);
        manager.initialize(this);
        // Reads the selection after any persist above, so it reflects resultClubId whenever the
        // list changed.
        manager.createUserProfileInstance(db.getSelectedClub().getClub().getName());
        components().appComponent().fcmTokenManager().send();
    }

    /**
     * Requires initKitFramework to have run, because components is null until then.
     */
    public void setFcmToken(String token) {
        components().appComponent().fcmTokenManager().save(token);
    }

    /**
     * Compares the name of the current process with the package name, which is the default name of
     * the app's main process.
     */
    protected boolean isMainProcess() {
        String processName = getDefaultProcessName();
        return getPackageName().equals(processName);
    }

    /**
     * Finds this pid among the running processes; returns "" when the ActivityManager is missing
     * or no entry matches.
     */
    public String getDefaultProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }
}
