/*
 * Lists the calls the presenter makes on the pre-payment screen, including data lookup and deposit
 * display.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PrePaymentView : BaseView {
    fun getPrePaymentData(): PrePaymentData?
    fun showBranches(branch: List<Any>){

    }
    fun showClub(club: ClubData)

    fun showDeposits(deposits: List<DepositItem>)
    fun showDepositChoiceDialog()
}
