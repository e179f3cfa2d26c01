/*
 * Abstract presenter for the profile form that ties UserInputDataView to UserInputDataInteractor
 * through BasePresenter. Subclasses implement submitting, skipping, vkTapped and loading the
 * profile.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractor
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataView

abstract class UserInputDataPresenter(interactor: UserInputDataInteractor) :
        BasePresenter<UserInputDataView, UserInputDataInteractor>(interactor) {

    abstract fun submitTapped(user: UserData)

    abstract fun skipTapped()

    abstract fun vkTapped()

    abstract fun requestUserData()
}
