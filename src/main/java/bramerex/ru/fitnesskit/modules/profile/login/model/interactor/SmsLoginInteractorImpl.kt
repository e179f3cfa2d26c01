/*
 * Performs the SMS login network calls and stores the signed-in user. Each request builds a body,
 * runs on a new thread and reports its outcome to interactorOutput on the main thread. The three
 * requests are: asking for a code, checking it for a general login, and checking it against the
 * selected club. After a successful check, saveUser fills the shared User.instance, persists it,
 * re-registers the FCM token and sends the analytics device id.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

import android.content.Context
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmTokenManager
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginDto
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginResponse
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginWithClubDto
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.changeDateFormat

class SmsLoginInteractorImpl(
        db: DB,
        private val fcmTokenManager: FcmTokenManager,
        private val userManager: UserManager,
        private val analyticsManager: AnalyticsManager
) : SmsLoginInteractor(db) {

    companion object {
        var TAG = "SmsLoginInteractorImpl"
            private set
    }


    /**
     * Sends the phone and profile data to request a one-time code; an HTTP error response and a
     * thrown error both end in errorRequestSmsCode, a successful response in
     * successRequestSmsCode.
     */
    override fun requestSmsCode(
            phone: String,
            firstName: String,
            lastName: String,
            dateOfBirth: String,
            gender: String
    ) {
        // convert the birth date to the format expected by the backend
        val dateJson = dateOfBirth.changeDateFormat(DateFormatter, DateFormatterJson)

        // The code field stays empty here; it is only filled when the code is checked.
        val body = SmsLoginDto(phone, "", firstName, lastName, dateJson, gender)
        ServiceFactory.getSmsLoginApiService().getSecretCode(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.errorRequestSmsCode()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            if (it.isSuccessful) {
                                interactorOutput.successRequestSmsCode()
                                Log.d(TAG, it.toString())
                                Log.d(TAG, "successRequestSmsCode")
                            } else {
                                Log.e(TAG, it.body().toString())
                                Log.e(TAG, it.code().toString())
                                Log.e(TAG, it.toString())
                                interactorOutput.errorRequestSmsCode()
                            }
                        }
                )
    }

    /**
     * Phone-only overload: every profile field is sent as an empty string, including the date that
     * goes through the format conversion.
     */
    override fun requestSmsCode(phone: String) {
        requestSmsCode(phone, "", "", "", "")
    }

    /**
     * Only a successful response saves the user and reports success; any other HTTP status is
     * treated as a wrong code, and a thrown error as a general login error.
     */
    override fun checkSmsCode(phone: String, code: String, context: Context) {
        val body = SmsLoginDto(phone, code)
        ServiceFactory.getSmsLoginApiService().loginBySms(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.loginError()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            if (it.isSuccessful) {
                                saveUser(it.body())
                                interactorOutput.successLogin()
                                analyticsManager.sendYandexMetricaDeviceId()
                            } else
                                interactorOutput.wrongSmsCode()
                        }
                )
    }

    /**
     * Logs in to the currently selected club; the status code decides the callback, and only 200
     * saves the user.
     */
    override fun checkSmsCodeForClub(phone: String, code: String) {
        // Reads the selected club from the database, so one must be selected before this call.
        val selectedClubId = db.getSelectedClub().club.id

        val body = SmsLoginWithClubDto(phone, code, selectedClubId)
        ServiceFactory.getSmsLoginApiService().loginBySmsToClub(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.loginError()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            when (it.code()) {
                                // OK
                                200 -> {
                                    saveUser(it.body())
                                    interactorOutput.successLogin()
                                }
                                // Forbidden: wrong sms code
                                403 -> interactorOutput.wrongSmsCode()
                                // user was not found
                                404 -> interactorOutput.userNotFound()
                                // other
                                else -> interactorOutput.loginError()
                            }
                        }
                )
    }

    /**
     * Copies the returned user into the shared User.instance, replacing null fields with empty
     * strings, then persists and rebuilds it and refreshes the FCM token. A missing body or user
     * reports loginError and returns before any state changes.
     */
    private fun saveUser(response: SmsLoginResponse?) {
        if (response?.user == null) {
            ErrorHandler().handle("User is null, but it must exist")
            interactorOutput.loginError()
            return
        }

        // Non-null here because the check above returns otherwise.
        val user = response.user!!

        User.instance.isAuthenticated = true
        User.instance.name = user.name ?: ""
        User.instance.lastName = user.lastName ?: ""
        User.instance.gender = user.gender ?: ""
        User.instance.email = user.email ?: ""
        User.instance.imageURL = user.imageURL ?: ""

        val birthDate = user.birthDate ?: ""
        // Converts yyyy-MM-dd to dd.MM.yyyy by splitting on dashes and reversing the parts, so
        // 2001-09-04 becomes 04.09.2001; this relies on the value having at least two dashes.
        if (birthDate.isNotEmpty()) {
            val birthDateArray = birthDate.split("-") // yyyy-MM-dd
            User.instance.birthDate = birthDateArray[2] + "." + birthDateArray[1] + "." + birthDateArray[0] // dd.MM.yyyy
        } else {
            User.instance.birthDate = ""
        }

        // Runs after every User.instance field is set, so persisting and rebuilding see the new
        // values.
        userManager.persistUser()
        userManager.constructUser()

        // Invalidate last fcm token on backend and send new fcm token to backend
        fcmTokenManager.invalidateTokenOnBackend()
        fcmTokenManager.send()

        // Метрика DeviceId
        analyticsManager.sendYandexMetricaDeviceId()
    }

}
