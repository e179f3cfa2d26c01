/*
 * Implements the one route this login module needs, opening the profile-editing screen with an
 * empty argument.
 */
package bramerex.ru.fitnesskit.modules.profile.login.router

import bramerex.ru.fitnesskit.app.FragmentNavigator

class SmsLoginRouterImpl(fragmentNavigator: FragmentNavigator) : SmsLoginRouter(fragmentNavigator) {

    override fun openUserInputDataModule()
    {
        fragmentNavigator.navigateToChangeProfile("")
    }

}
