/*
 * Combines AccountData with the User into the rows of the second account screen.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData
import bramerex.ru.fitnesskit.user.User

interface AccountMapper {
    fun map(from: AccountData, user: User): List<Any>
}
