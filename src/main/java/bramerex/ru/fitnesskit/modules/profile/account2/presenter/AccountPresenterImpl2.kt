/*
 * Presents the account screen: it asks the interactor for the profile, maps the AccountData it
 * gets into rows for the view, and turns row clicks into router navigation. The interactor calls
 * back through receiveAccountData, which stores the data that the membership, services and deposit
 * clicks later read.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractor
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouter
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountView2
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.user.User

class AccountPresenterImpl2(interactor: AccountInteractor,
                            private val accountMapper: AccountMapper,
                            private val router: AccountRouter
) : BasePresenter<AccountView2, AccountInteractor>(interactor),
        AccountPresenter,
        AccountInteractorOutput {

    /**
     * Null until the interactor delivers data, so until then the click handlers that read it do
     * nothing.
     */
    private var accountData: AccountData? = null

    /**
     * The placeholder is built from a default AccountData and the current User singleton, and the
     * progress bar stays up until receiveAccountData hides it.
     */
    override fun requestProfile() {
        interactor.requestProfile()
        // Show an empty account until the real data arrives
        view?.showAccountData(
                accountMapper.map(
                        AccountData(UserData()),
                        User.getInstance()))
        view?.showProgressBar()
    }

    override fun changeProfileClicked() {
        router.openChangeProfile()
    }

    override fun receiveAccountData(data: AccountData) {
        accountData = data
        view?.showAccountData(accountMapper.map(data, User.getInstance()))
        view?.hideProgressBar()
    }

    override fun membershipClicked2() {
        accountData?.let {
            router.openMembership2(it.memberships)
        }
    }

    override fun purchasedServicesClicked() {
        // Services and deposit details open only when
        // AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE is set, while membershipClicked2 does not
        // check this flag.
        if (AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE) {
            accountData?.let {
                router.openPurchasedServices(it.services)
            }
        }
    }

    override fun depositClicked() {
        if (AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE) {
            accountData?.let {
                router.openDepositDetails2(it.deposits)
            }
        }
    }

    override fun historyClicked() {
        router.openHistory()
    }

    override fun exitClicked() {
        // Exit is delegated to the interactor before the router leaves this screen.
        interactor.exit()
        router.openMoreFragment()
    }

    override fun commonDebtClicked() {
        router.openDebtsFragment()
    }
}
