/*
 * Drives the account screen. It asks the interactor for the profile and gets AccountData back
 * through the interactor-output callback. It then turns that data into a flat item list with the
 * mapper and hands the list to the view, while the click handlers forward to the router.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractor
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouter
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountView

class AccountPresenterImpl : BasePresenter<AccountView, AccountInteractor>, AccountPresenter, AccountInteractorOutput {

    private val router : AccountRouter

    constructor(
        interactor : AccountInteractor, userDataProfileMapper : UserDataProfileMapper, router: AccountRouter
    ) : super(interactor) {
        this.userDataProfileMapper = userDataProfileMapper
        this.router = router
    }

    /**
     * Shows the spinner before the request; receiveAccountData hides it again when the interactor
     * replies.
     */
    override fun requestProfile() {
        view?.showProgressBar()
        interactor.requestProfile()
    }

    override fun changeProfileClicked() {
        router.openChangeProfile()
    }

    /**
     * Because the view calls are null-safe, nothing is shown if no view is attached when the data
     * arrives.
     */
    override fun receiveAccountData(data : AccountData) {
        view?.hideProgressBar()
        view?.showAccountData(userDataProfileMapper.map(data))
    }

    /**
     * Does nothing unless the membership-detail flag in AccountSettings is on.
     */
    override fun membershipClicked(id : String) {
        if (AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE) {
           router.openMembership(id)
        }
    }

    override fun depositClicked(depositItem: DepositItem) {
        router.openDepositDetails(depositItem.id, depositItem.name, depositItem.amount, depositItem.bonus)
    }

    /**
     * The back stack is cleared first, then the interactor exits, then navigation moves to the
     * other fragment.
     */
    override fun exitClicked() {
        view.clearBackstack()

        interactor.exit()
        router.openMoreFragment()
    }

    override fun commonDebtClicked() {
        router.openDebtsFragment()
    }

    /**
     * Assigned only in the constructor and read in receiveAccountData.
     */
    private val userDataProfileMapper : UserDataProfileMapper

    
}
