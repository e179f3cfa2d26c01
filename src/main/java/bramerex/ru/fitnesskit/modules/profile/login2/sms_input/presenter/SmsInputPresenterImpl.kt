/*
 * Drives SMS code login. On creation it normalizes the view's phone number and requests a code,
 * then sends each entered code for checking. It maps every interactor outcome to a view update or
 * navigation. Each outcome callback hides the progress bar that submitting shows. The user
 * singleton supplies the profile fields for the first request and, after login, decides between
 * the welcome screen and the profile data screen.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouter
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputView
import bramerex.ru.fitnesskit.user.User

class SmsInputPresenterImpl(
        interactor: SmsLoginInteractor,
        private val router: SmsInputRouter,
        view: SmsInputView,
        val resourcesProvider: ResourcesProviderImpl
) : BasePresenter<SmsInputView, SmsLoginInteractor>(view, interactor), SmsInputPresenter, SmsLoginInteractorOutput {

    /**
     * Strips plus signs, brackets, spaces and dashes, so "+7 (912) 345-67-89" becomes
     * "79123456789". Any other characters pass through unchanged.
     */
    private var phoneNumber = view
            .phoneNumber
            .replace("+", "", false)
            .replace("(", "", false)
            .replace(")", "", false)
            .replace(" ", "", false)
            .replace("-", "", false)

    /**
     * Runs during construction, so a code is requested as soon as the assembler creates the
     * presenter.
     */
    init {
        val user = User.getInstance()
        interactor.requestSmsCode(phoneNumber, user.name, user.lastName, user.birthDate, user.gender)
    }

    override fun errorRequestSmsCode() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
        view?.stopTimer()
    }

    override fun successLogin() {
        view?.hideProgressBar()
        if (User.getInstance().fullName.isNotEmpty()) {
            router.openWelcomeFragment(User.getInstance().fullName, User.getInstance().getImageURL())
        } else {
            router.openUserInputDataModule()
        }
    }

    override fun wrongSmsCode() {
        view?.hideProgressBar()
        view?.wrongSmsCode()
    }

    override fun userNotFound() {
        view?.hideProgressBar()
        view?.showAlert("", resourcesProvider.getString(R.string.profile_smsinput_user_not_found))
    }

    override fun loginError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun submitButtonClicked(code: String) {
        view?.showProgressBar()
        interactor.checkSmsCodeForClub(phoneNumber, code)
    }

    override fun repeatRequestSmsCode() {
        // Unlike the first request in init, the repeat sends only the phone number, without the
        // user's profile fields.
        interactor.requestSmsCode(phoneNumber)
    }

    override fun successRequestSmsCode() {

    }
}
