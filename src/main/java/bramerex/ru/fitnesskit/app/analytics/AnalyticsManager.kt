/*
 * Wraps the AppMetrica SDK through its static YandexMetrica entry point. initialize activates it
 * with the key and session timeout from AnalyticsSettings. createUserProfileInstance stores the
 * club name on the user profile. sendYandexMetricaDeviceId passes the SDK's device id to the
 * backend through AnalyticsApiService.
 */
package bramerex.ru.fitnesskit.app.analytics

import android.app.Application
import android.content.Context
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory

class AnalyticsManager(private val context: Context) {

    fun initialize(application: Application) {
        // AnalyticsSettings is read at this call, so later changes to it do not affect the active
        // session.
        YandexMetrica.activate(application, YandexMetricaConfig.newConfigBuilder(AnalyticsSettings.API_KEY)
                .withSessionTimeout(AnalyticsSettings.LIFE_PERIOD).build())
    }

    fun createUserProfileInstance(clubName: String) {
        YandexMetrica.reportUserProfile(UserProfile.newBuilder()
                .apply(Attribute.customString(AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE).withValue(clubName))
                .build())
    }

    /** Tells the backend the AppMetrica id of this installation (after login, so it can link it to the client). */
    fun sendYandexMetricaDeviceId() {
        // The id arrives in a callback. The POST then runs on a new thread, success is ignored and
        // any failure goes to ErrorHandler.
        YandexMetrica.requestAppMetricaDeviceID { deviceId ->
            ServiceFactory.getAnalyticsApiService().sendDeviceId(deviceId)
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({}, { ErrorHandler().handle(it) })
        }
    }
}
