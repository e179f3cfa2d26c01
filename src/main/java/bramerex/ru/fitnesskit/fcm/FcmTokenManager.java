/*
 * Stores the FCM token in the local database and registers it with the backend together with a
 * per-install device id. save stores a new or changed token with its savedOnBackend flag set to
 * false, then sends it. The public send() resends the stored token only when exactly one record
 * exists and it is not yet flagged as saved. A successful response replaces that record with a
 * copy flagged as saved. The device id is created once and cached in SharedPreferences named after
 * TAG.
 */
package bramerex.ru.fitnesskit.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.network.BaseCallback;
import bramerex.ru.fitnesskit.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class FcmTokenManager {

    public static final String TAG = "FcmTokenManager";
    /**
     * Key under which the generated device id is cached in the TAG preferences file.
     */
    private static final String DEVICE_ID = "DEVICE_ID";

    private DB db;
    private ErrorHandler errorHandler;
    private Context context;

    public FcmTokenManager(DB db, ErrorHandler errorHandler, Context context) {
        this.db = db;
        this.errorHandler = errorHandler;
        this.context = context;
    }

    /**
     * Null or empty tokens are reported and not stored. Only the first loaded record is compared:
     * a different token deletes every loaded record and stores the new one as unsaved, while an
     * equal token leaves the records and their flag untouched. With no records, the token is
     * stored as unsaved.
     */
    private void persistTokenLocal(String token) {
        if (TextUtils.isEmpty(token)) {
            errorHandler.handle("FCM token is empty!");
        } else {
            List<FcmToken> loadedToken = db.loadObjects(FcmToken.class);
            if (loadedToken.size() > 0) {
                FcmToken existingToken = loadedToken.get(0);
                if (!existingToken.realmGet$token().equals(token)) {
                    db.deleteObjects(loadedToken);
                    FcmToken fcmToken = new FcmToken(token, false);
                    db.persistObject(fcmToken);
                }
            } else {
                FcmToken fcmToken = new FcmToken(token, false);
                db.persistObject(fcmToken);
            }
        }
    }

    /**
     * The send happens even when persistTokenLocal rejected an empty token or kept an identical
     * one, so every call makes a network request.
     */
    public void save(String token) {
        Log.d(TAG, "save: " + token);
        persistTokenLocal(token);
        send(token);
    }

    /**
     * Zero or several records, or a record already flagged as saved, are reported through
     * errorHandler instead of being sent.
     */
    public void send() {
        List<FcmToken> loadedToken = db.loadObjects(FcmToken.class);
        if (loadedToken.size() == 1) {
            FcmToken token = loadedToken.get(0);
            if (token.realmGet$savedOnBackend()) {
                errorHandler.handle("fcm token is saved on backend");
            } else {
                send(token.realmGet$token());
            }
        } else {
            errorHandler.handle("fcm tokens size is " + loadedToken.size());
        }
    }

    /**
     * The request is enqueued, so this method returns before any database change; the saved flag
     * is updated only inside the callback.
     */
    private void send(String fcmToken) {
        Log.d(TAG, "send: " + fcmToken);
        Device deviceData = getDevice(fcmToken);
        ServiceFactory.getFcmWebDataStore()
                .sendFcmData(deviceData)
                .enqueue(new BaseCallback<Object>() {

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            // Records are reloaded when the response arrives, so the token copied
                            // below is the one stored now, which may differ from the one sent if
                            // save ran in between.
                            List<FcmToken> loadedToken = db.loadObjects(FcmToken.class);
                            if (loadedToken.size() == 1) {
                                FcmToken tokenPrevious = loadedToken.get(0);
                                // The flag is changed by storing a new object with true and
                                // deleting the old record, not by editing the loaded one.
                                FcmToken token = new FcmToken(tokenPrevious.realmGet$token(), true);
                                db.deleteObjects(loadedToken);
                                db.persistObject(token);
                            } else {
                                errorHandler.handle("fcm tokens size is " + loadedToken.size());
                            }
                        } else {
                            // A non-success HTTP status leaves the flag false, so a later send()
                            // will try again.
                            errorHandler.handle(response.message());
                        }
                    }


                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        super.onFailure(call, t);
                        // A network failure also leaves the flag false.
                        errorHandler.handle(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * On first use the id is built as ANDROID_ID followed by FitnessKitApp.PACKAGE_NAME. It is
     * cached with apply, an asynchronous write, so later calls reuse the same value.
     */
    private Device getDevice(String fcmToken) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = androidId + FitnessKitApp.PACKAGE_NAME;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(DEVICE_ID, deviceId);
            editor.apply();
        }
        return new Device(deviceId, fcmToken);
    }

    /**
     * This only reads the cache: it returns an empty string until getDevice has run at least once.
     */
    public String getDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return preferences.getString(DEVICE_ID, "");
    }

    /**
     * Passes false to the database's saved-on-backend setter; send() transmits only while the
     * stored record's flag is false.
     */
    public void invalidateTokenOnBackend() {
        db.fcmTokenSavedOnbackend(false);
    }
}
