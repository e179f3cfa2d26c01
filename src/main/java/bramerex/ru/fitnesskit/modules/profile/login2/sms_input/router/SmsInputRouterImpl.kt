/*
 * Routes the SMS code screen onward: either to the profile editing screen, passing an empty
 * string, or to a welcome screen built from the user's full name and image source.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.welcome.view.WelcomeFragment

class SmsInputRouterImpl(fragmentNavigator: FragmentNavigator): BaseRouterImpl(fragmentNavigator), SmsInputRouter {

    override fun openUserInputDataModule() {
        fragmentNavigator.navigateToChangeProfile("")
    }

    override fun openWelcomeFragment(fullName: String, srcImg: String) {
        fragmentNavigator.changeFragment(WelcomeFragment(fullName, srcImg))
    }
}
