/*
 * Turns the two next-step choices after phone entry into navigation: either a new SMS code
 * fragment or the profile change screen, each given the phone.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment

class SmsLogin2RouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator),
	SmsLogin2Router {

	override fun openSmsInput(phone: String) {
		fragmentNavigator.changeFragment(SmsInputFragment(phone))
	}

	override fun openUserInputData(phone: String) {
		fragmentNavigator.navigateToChangeProfile(phone)
	}
}
