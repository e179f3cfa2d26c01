/*
 * Account screen: shows rows and can clear the back stack.
 */
package bramerex.ru.fitnesskit.modules.profile.account.view

import bramerex.ru.fitnesskit.base.BaseView

interface AccountView : BaseView {
    fun showAccountData(data: List<Any>)
    fun clearBackstack()
}
