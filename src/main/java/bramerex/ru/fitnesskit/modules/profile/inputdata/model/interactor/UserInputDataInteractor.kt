/*
 * Profile form model: load the stored profile, or submit the edited fields.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor

import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

interface UserInputDataInteractor {
    fun submitUser(user: UserData)
    fun requestUserData()
}
