/*
 * Router for the SMS login screen; a subclass opens the user data input module.
 */
package bramerex.ru.fitnesskit.modules.profile.login.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl

abstract class SmsLoginRouter(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator) {

    abstract fun openUserInputDataModule()
}
