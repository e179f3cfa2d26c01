/*
 * Second account view variant, which receives its rows as an untyped list.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.view

import bramerex.ru.fitnesskit.base.BaseView

interface AccountView2 : BaseView {
    fun showAccountData(data: List<Any>)
}
