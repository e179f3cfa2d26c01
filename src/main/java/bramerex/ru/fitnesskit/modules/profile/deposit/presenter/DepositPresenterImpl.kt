/*
 * Drives the single-deposit screen. It asks the deposit interactor for details using the id and
 * bonus flag the view supplies, then turns the result into one flat list of display items. The
 * list starts with a summary of the deposit and its balance, followed by either a no-transactions
 * message or transactions grouped under date headers, newest first. A refill click checks whether
 * in-app payment is available and, if so, opens payment for the view's deposit.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractor
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouter
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositView
import bramerex.ru.fitnesskit.ui.components.items.CenteredTitleItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.DateFormatter

class DepositPresenterImpl(
        private val router: DepositRouter,
        interactor: DepositInteractor,
        private val paymentAvailableInteractor: PaymentAvailableInteractor,
        private val transactionsUIMapper: TransactionsUIMapper,
        private val resourcesProvider: ResourcesProviderImpl) :
        BasePresenter<DepositView, DepositInteractor>(interactor),
        DepositPresenter,
        DepositInteractorOutput, PaymentAvailableInteractorOutput {

    override fun requestDepositDetails() {
        view.showProgressBar()
        interactor.requestDepositDetails(view.getDepositId(), view.isBonus())
    }

    override fun receivedTransactions(data: DepositDetails) {
        view?.let { v ->

            val itemsList = mutableListOf<Any>()

            // The balance text is the balance, a space and the bonus or currency symbol chosen by
            // data.bonus. For example, a balance of 500 on a non-bonus deposit reads "500 "
            // followed by PaymentSettings.CURRENCY_SYMBOL.
            val deposit = DepositItem(data.name,
                    "${data.balance} ${if (data.bonus) PaymentSettings.BONUS_SYMBOL else PaymentSettings.CURRENCY_SYMBOL}",
                    data.bonus)
            itemsList.add(deposit)
            itemsList.add(FullDividerItem())

            if (data.transactions.isEmpty()) {
                itemsList.add(CenteredTitleItem(resourcesProvider.getString(R.string.profile_deposit_no_transaction)))
                // This divider closes the empty-history section, just as the divider above closes
                // the summary.
                itemsList.add(FullDividerItem())
            } else {
                // Uses the same newest-first sort and insertion-ordered grouping by formatted date
                // as DepositPresenter2Impl, so the headers run from the latest day back.
                val sortedTransactions = data.transactions.sortedBy { it.date }.reversed()
                val transactionsMap = mutableMapOf<String, MutableList<Transaction>>()

                sortedTransactions.forEach {
                    val date = DateFormatter.format(it.date)

                    if (transactionsMap.containsKey(date)) {
                        transactionsMap[date]?.add(it)
                    } else {
                        transactionsMap[date] = mutableListOf(it)
                    }
                }

                itemsList.addAll(transactionsUIMapper.map(transactionsMap))
            }

            v.hideProgressBar()
            v.showDepositDetails(itemsList)
        }
    }

    /**
     * depositId is not used here; the id for payment is read from the view when the availability
     * answer arrives.
     */
    override fun refillDepositClicked(depositId: String) {
        view.showProgressBar()

        paymentAvailableInteractor.isPaymentAvailable()
    }

    override fun paymentAvailableReceived(available: Boolean) {
        view?.let { v ->
            v.hideProgressBar()

            if (available) {
                router.openPayment(v.getDepositId())
            } else {
                v.showAlert("", resourcesProvider.getString(R.string.profile_deposit_alert_message_not_paying_in_app))
            }
        }
    }

    /**
     * Hides the progress bar shown by requestDepositDetails and shows a generic error instead of
     * details.
     */
    override fun receivedError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun paymentAvailableError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

}
