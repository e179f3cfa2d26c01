/*
 * Navigation from the phone step to SMS input or to user data, keyed by phone.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.router

import bramerex.ru.fitnesskit.base.BaseRouter

interface SmsLogin2Router : BaseRouter {
    fun openSmsInput(phone: String)
    fun openUserInputData(phone: String)
}
