/*
 * Freeze screen presenter contract whose interactor is the card-details one; requestCard starts
 * loading the card the view will show.
 */
package bramerex.ru.fitnesskit.modules.freeze.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.freeze.view.FreezeView
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractor

abstract class FreezePresenter(interactor: MembershipDetailsInteractor) : BasePresenter<FreezeView, MembershipDetailsInteractor>(interactor) {

    abstract fun requestCard()
}
