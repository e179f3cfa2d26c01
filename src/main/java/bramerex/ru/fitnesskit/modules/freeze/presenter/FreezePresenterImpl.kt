/*
 * Chains two loads behind one spinner. requestCard asks the account interactor for the profile,
 * and receiveAccountData picks a card and asks the details interactor for it. receiveData or
 * requestFailed then ends the spinner. A profile with no memberships ends the spinner at once and
 * shows the no-card message.
 */
package bramerex.ru.fitnesskit.modules.freeze.presenter

import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractor
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractor
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorOutput

/**
 * Takes the client's current card (the active one, else the first) from the profile and loads its
 * details for the freeze screen.
 */
class FreezePresenterImpl(private val accountInteractor: AccountInteractor, interactor: MembershipDetailsInteractor) :
    FreezePresenter(interactor), AccountInteractorOutput, MembershipDetailsInteractorOutput {

    override fun requestCard() {
        view?.showProgressBar()
        accountInteractor.requestProfile()
    }

    override fun receiveAccountData(data: AccountData) {
        // With statuses [Frozen, Active, Active] the first Active card is taken. With [Frozen,
        // Expired] nothing matches, so the Frozen card, being first, is taken. An empty list gives
        // null.
        val card = data.memberships.firstOrNull { it.status == "Active" } ?: data.memberships.firstOrNull()
        if (card != null) {
            interactor.requestMembershipDetail(card.id)
        } else {
            view?.hideProgressBar()
            view?.showNoCard()
        }
    }

    override fun receiveData(data: MembershipDetail) {
        view?.hideProgressBar()
        view?.showCard(data)
    }

    override fun receiveData(data: List<MembershipDetail>) {
    }

    /**
     * Either load failing ends here, so the spinner started in requestCard is always hidden.
     */
    override fun requestFailed() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
