/*
 * Handles navigation for the input-data screen through the fragment's navigator, supplied by
 * BaseRouterImpl. openSmsInput swaps in an SMS input screen for the given phone.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.router

import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment

class UserInputDataRouterImpl(fragment: UserInputDataFragment):
    BaseRouterImpl(fragment.fragmentNavigator),
    UserInputDataRouter {

    override fun openSmsInput(phone: String) {
        fragmentNavigator.changeFragment(SmsInputFragment(phone))
    }
}
