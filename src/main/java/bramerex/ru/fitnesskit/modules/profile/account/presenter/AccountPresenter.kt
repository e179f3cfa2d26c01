/*
 * Contract for the account screen's actions: loading the profile, navigation clicks and exit.
 * Several handlers have empty default bodies, so an implementation overrides only the ones it
 * needs.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem

interface AccountPresenter {

    fun requestProfile()

    fun depositClicked() { }

    fun historyClicked() { }

    fun membershipClicked(id: String) { }


    fun membershipClicked2() { }

    fun purchasedServicesClicked() { }

    fun changeProfileClicked()

    fun depositClicked(depositItem: DepositItem) {
    }

    fun commonDebtClicked()

    fun exitClicked()
}
