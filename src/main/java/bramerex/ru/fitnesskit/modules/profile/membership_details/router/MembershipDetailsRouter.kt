/*
 * Opens the freeze module either from a whole MembershipDetail or from its id, current freeze
 * balance and minimum freeze count.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.router

import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface MembershipDetailsRouter {
    fun openFreezeModule(data: MembershipDetail)
    fun openFreezeModule(id: String, currentFreezeBalance: Int, minFreezeCount: Int)
}
