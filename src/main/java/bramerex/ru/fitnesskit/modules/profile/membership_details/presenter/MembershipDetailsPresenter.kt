/*
 * Membership details presenter actions: load one membership and handle a freeze.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

interface MembershipDetailsPresenter {
    fun requestMembershipDetails(id: String)
    fun freezeClicked()
}
