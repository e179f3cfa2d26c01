/*
 * Account model operations: request the profile data, and exit.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.interactor

interface AccountInteractor {
    fun requestProfile()
    fun exit()
}
