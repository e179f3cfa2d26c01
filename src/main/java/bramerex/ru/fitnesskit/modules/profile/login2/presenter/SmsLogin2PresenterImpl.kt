/*
 * Validates the typed phone number and chooses the next screen. Input that is too short raises an
 * alert on the view. Otherwise the app-wide login flow setting picks either the profile data
 * screen or SMS code entry, passing the number along.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.LoginFlow
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login2.router.SmsLogin2Router
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2View

class SmsLogin2PresenterImpl(
        private val router: SmsLogin2Router,
        val resourcesProvider: ResourcesProviderImpl
) : BasePresenter<SmsLogin2View, SmsLoginInteractor>(), SmsLogin2Presenter {

    override fun submitButtonClicked(phoneNumber: String) {
        // Only the length is checked, so formatting characters count toward it. For example,
        // "12345" (5 chars) shows the alert, while "123456" passes.
        if (phoneNumber.length < 6) {
            view.showAlert("", resourcesProvider.getString(R.string.profile_login2_alert_msg_input_phoen))
            return
        }
        if (Settings.LOGIN_FLOW == LoginFlow.FITPASS_SMS) router.openUserInputData(phoneNumber)
        else router.openSmsInput(phoneNumber)
    }
}
