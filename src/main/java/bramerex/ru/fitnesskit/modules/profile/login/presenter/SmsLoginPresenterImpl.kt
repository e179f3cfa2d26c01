/*
 * Drives a two-step SMS login. It checks the typed phone, strips its mask characters and passes it
 * to the interactor, then gets the results back through the SmsLoginInteractorOutput callbacks.
 * Which step a submit belongs to is read from the view each time, by whether the code field is
 * hidden, so the presenter keeps no step state of its own. Each result callback hides the progress
 * bar, then shows an alert or routes onward. router is lateinit and must be assigned before
 * successLogin runs.
 */
package bramerex.ru.fitnesskit.modules.profile.login.presenter

import android.util.Log
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.login.router.SmsLoginRouter

class SmsLoginPresenterImpl(interactor: SmsLoginInteractor,
                            val resourcesProvider: ResourcesProviderImpl) : SmsLoginPresenter(interactor),
    SmsLoginInteractorOutput {

    companion object {
        private var TAG = "SmsLoginPresenterImpl"
    }

    lateinit var router: SmsLoginRouter

    override fun submitButtonTapped(phone: String, code: String) {
        Log.d(TAG, "phone: $phone")
        Log.d(TAG, "code length: ${code.length}")
        // The length test runs on the still formatted text, so mask characters and the country
        // code count toward the six.
        if (phone.length < 6) view.showAlert(
            "",
            resourcesProvider.getString(R.string.profile_login_alert_message_input_phone_number)
        )
        else {
            // Removes only these five characters and leaves every other character as typed; for
            // example "+1 (234) 567-89-01" becomes "12345678901".
            val unformattedPhone = phone
                .replace("+", "")
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")

            // First step: the code block is revealed, which also starts the view's resend
            // countdown, before the SMS is requested; no progress bar is shown for this request.
            if (view.isSecretCodeTextFieldHidden())
            {
                view.showConfirmationCodeBlock()
                interactor.requestSmsCode(unformattedPhone)
            }
            else {
                if (code.isEmpty()) {
                    view.showAlert("", resourcesProvider.getString(R.string.profile_login_alert_message_input_code_fron_sms)
                    )
                }
                else {
                    interactor.checkSmsCodeForClub(unformattedPhone, code)
                    view.showProgressBar()
                }
            }
        }
    }

    override fun repeatRequestSmsCode(phone: String) {
        Log.d(TAG, "repeatRequestSmsCode")
        Log.d(TAG, "phone: $phone")

        if (phone.length < 6) view.showAlert(
            "",
            resourcesProvider.getString(R.string.profile_login_alert_message_input_phone_number)
        )
        else {
            val unformattedPhone = phone
                .replace("+", "")
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")
            interactor.requestSmsCode(unformattedPhone)
        }
    }

    override fun successRequestSmsCode() {
    }

    /**
     * Zeroing the countdown lets the view's next queued timer tick re-enable the resend link.
     */
    override fun errorRequestSmsCode() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
        view?.stopTimer()
    }

    override fun successLogin() {
        view?.hideProgressBar()
        router.openUserInputDataModule()
    }

    override fun userNotFound() {
        view?.hideProgressBar()
        view?.showAlert("",
            resourcesProvider.getString(R.string.profile_login_alert_message_users_already_exist))
    }

    override fun loginError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun wrongSmsCode() {
        view?.hideProgressBar()
        view?.showAlert("",
            resourcesProvider.getString(R.string.profile_login_alert_message_invalid_sms_code))
    }
}
