/*
 * Handles actions on the profile input-data screen. It checks the entered email, then either
 * passes the data on to SMS phone confirmation or submits it through the interactor. The
 * interactor's later callbacks become navigation, progress-bar, alert and toast updates on the
 * view.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractor
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.inputdata.router.UserInputDataRouter
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.CommonUtils

class UserInputDataPresenterImpl(
    interactor: UserInputDataInteractor,
    private val router: UserInputDataRouter,
    private val resourcesProvider: ResourcesProviderImpl
): UserInputDataPresenter(interactor), UserInputDataInteractorOutput {

    override fun submitTapped(user: UserData) {
        // An empty email is accepted, and only a non-empty one that fails the check stops
        // submission with an alert.
        if (user.email.isNotEmpty() && !CommonUtils.isEmailValid(user.email)) {
            view.hideProgressBar()
            view.showAlert("", resourcesProvider.getString(R.string.profile_inputdata_alert_message_input_valid_email))
            return
        }

        // If the view holds a phone, the name, last name, birth date and gender are stored on the
        // shared User.instance and the user moves to SMS input. Nothing is submitted here, and the
        // email is not copied.
        if (view.phone.isNotEmpty()) {
            User.instance.name = user.name
            User.instance.lastName = user.lastName
            User.instance.birthDate = user.birthDate
            User.instance.gender = user.gender
            router.openSmsInput(view.phone)
        } else {
            // The outcome arrives later through successChangeUserData or errorChangeUserData.
            interactor.submitUser(user)
        }
    }

    override fun skipTapped() {
        router.openPendingModule()
    }

    override fun vkTapped() {
    }

    override fun successChangeUserData() {
        router.openPendingModule()
        view?.hideProgressBar()
        view?.showToast(resourcesProvider.getString(R.string.profile_inputdate_toast_data_saved))
    }

    /**
     * Called by the interactor when authorisation fails, and sends the user back to SMS login.
     */
    override fun authFailed() {
        router.openSmsLogin()
    }

    override fun errorChangeUserData() {
        view?.hideProgressBar()
        view?.showAlert(resourcesProvider.getString(R.string.profile_inputdata_alert_title_network_problem), resourcesProvider.getString(R.string.profile_inputdata_alert_message_try_later))
    }

    override fun requestUserData() {
        interactor.requestUserData()
    }

    override fun receivedUserData(user: UserData) {
        view?.updateView(user)
    }
}
