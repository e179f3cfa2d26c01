/*
 * Callbacks a membership details interactor reports to: one detail, a list of details, or a failed
 * request.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor

import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface MembershipDetailsInteractorOutput {
    fun receiveData(data: MembershipDetail)
    fun receiveData(data: List<MembershipDetail>)
    fun requestFailed()
}
