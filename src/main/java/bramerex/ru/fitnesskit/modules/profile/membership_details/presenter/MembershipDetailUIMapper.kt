/*
 * Turns one MembershipDetail into the ordered list of items the details view shows.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface MembershipDetailUIMapper {
    fun map(data: MembershipDetail): List<Any>
}
