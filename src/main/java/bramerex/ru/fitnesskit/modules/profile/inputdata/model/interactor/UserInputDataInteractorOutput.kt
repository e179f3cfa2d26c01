/*
 * Reports a successful save, a failed save, an authorization failure, or the loaded profile.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor

import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

interface UserInputDataInteractorOutput {
    fun successChangeUserData()
    fun errorChangeUserData()
    fun authFailed()
    fun receivedUserData(user: UserData)
}
