/*
 * Membership detail requests, either for one id or for several ids at once.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor

interface MembershipDetailsInteractor {
    fun requestMembershipDetail(id: String)
    fun requestMemberships(ids: List<String>)
}
