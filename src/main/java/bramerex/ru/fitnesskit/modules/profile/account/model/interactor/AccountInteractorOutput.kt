/*
 * Single callback through which account data is delivered.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.interactor

import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData

interface AccountInteractorOutput {
    fun receiveAccountData(data: AccountData)
}
