/*
 * Implements account navigation by handing each request to the navigator of the view it was built
 * with. Seven methods build a destination fragment, through its newInstance factory or a
 * no-argument constructor, and pass it to changeFragment. The profile editor and the more screen
 * are opened through their own navigator calls instead. Nothing but the view is stored, so the
 * methods can be called in any order.
 */
package bramerex.ru.fitnesskit.modules.profile.account.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.profile.account2.view.PurchasedServicesFragment
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment2
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment2
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment

/**
 * fragmentNavigator is read from the view on every call rather than kept here, so whichever
 * navigator the view holds at that moment is used.
 */
class AccountRouterImpl(val fragment: BaseView) : AccountRouter {

	override fun openChangeProfile() {
		fragment.fragmentNavigator.navigateToChangeProfile("")
	}

	override fun openMembership(id: String) {
		fragment.fragmentNavigator.changeFragment(
				MembershipDetailsFragment.newInstance(id)
		)
	}

	override fun openPurchasedServices(services: List<Service>) {
		fragment.fragmentNavigator.changeFragment(
				PurchasedServicesFragment.newInstance(services)
		)
	}

	override fun openMembership2(memberships: List<Membership>) {
		fragment.fragmentNavigator.changeFragment(
				MembershipDetailsFragment2.newInstance(memberships)
		)
	}

	override fun openHistory() {
		fragment.fragmentNavigator.changeFragment(
				TrainingHistoryFragment()
		)
	}

	/**
	 * The four values reach DepositFragment.newInstance unchanged and in the same order.
	 */
	override fun openDepositDetails(id: String, name: String, balance: String, bonus: Boolean) {
		fragment.fragmentNavigator.changeFragment(
				DepositFragment.newInstance(id, name, balance, bonus)
		)
	}

	override fun openDepositDetails2(deposits: List<Deposit>) {
		fragment.fragmentNavigator.changeFragment(
				DepositFragment2.newInstance(deposits)
		)
	}

	override fun openDebtsFragment() {
		fragment.fragmentNavigator.changeFragment(
				DebtsFragment()
		)
	}

	override fun openMoreFragment() {
		fragment.fragmentNavigator.navigateToMore()
	}

}
