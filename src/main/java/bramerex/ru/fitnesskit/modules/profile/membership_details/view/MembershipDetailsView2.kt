/*
 * The contract through which the presenter hands loaded membership details to the screen.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface MembershipDetailsView2 : BaseView {
    fun showData(data: MembershipDetail)
}
