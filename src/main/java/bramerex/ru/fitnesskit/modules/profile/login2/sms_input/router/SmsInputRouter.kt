/*
 * Navigation out of SMS input, either to user data input or to a welcome screen.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router

import bramerex.ru.fitnesskit.base.BaseRouter

interface SmsInputRouter : BaseRouter {
    fun openUserInputDataModule()
    fun openWelcomeFragment(fullName: String, srcImg: String)
}
