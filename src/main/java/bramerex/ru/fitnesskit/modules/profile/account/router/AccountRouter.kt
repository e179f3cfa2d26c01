/*
 * Declares the navigation actions available from the account screen, each opening one destination
 * either from an id and separate values or from a whole list of entities.
 */
package bramerex.ru.fitnesskit.modules.profile.account.router

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

interface AccountRouter {

	fun openChangeProfile()

	fun openMembership(id: String)

	fun openMembership2(memberships: List<Membership>)

	fun openPurchasedServices(services: List<Service>)

	fun openHistory()

	/**
	 * Takes the deposit's fields one by one rather than a Deposit object.
	 */
	fun openDepositDetails(id: String, name: String, balance: String, bonus: Boolean)

	fun openDepositDetails2(deposits: List<Deposit>)

	fun openDebtsFragment()

	fun openMoreFragment()
}
