/*
 * Freeze screen contract: show the loaded card, or the no-card state.
 */
package bramerex.ru.fitnesskit.modules.freeze.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface FreezeView : BaseView {

    fun showCard(card: MembershipDetail)

    fun showNoCard()
}
