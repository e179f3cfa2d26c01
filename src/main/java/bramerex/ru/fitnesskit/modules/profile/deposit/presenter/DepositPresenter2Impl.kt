/*
 * Drives a screen that lists deposits and shows the transaction history of a chosen one. Deposits
 * come from the pre-payment interactor and details come from the deposit interactor. Each item
 * list it builds is cached by deposit id, so selecting the same deposit again skips the request.
 * Refilling takes two steps: the click remembers the deposit id and asks whether in-app payment is
 * available, and the answer either opens payment for that id or shows an alert.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractor
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouter
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositView2
import bramerex.ru.fitnesskit.ui.components.items.CenteredTitleItem
import bramerex.ru.fitnesskit.util.DateFormatter

class DepositPresenter2Impl(
        private val router: DepositRouter,
        interactor: DepositInteractor,
        private val prePaymentInteractor: PrePaymentInteractor,
        private val paymentAvailableInteractor: PaymentAvailableInteractor,
        private val transactionsUIMapper: TransactionsUIMapper,
        val resourcesProvider: ResourcesProviderImpl) :
        BasePresenter<DepositView2, DepositInteractor>(interactor),
        DepositPresenter2,
        DepositInteractorOutput, PrePaymentInteractorOutput, PaymentAvailableInteractorOutput {

    /**
     * Item lists already built, keyed by deposit id. The first list stored for an id is kept and
     * never replaced, so later changes to that deposit are not reloaded while this presenter
     * lives.
     */
    private val depositDetailsMap = mutableMapOf<String, List<Any>>()

    /**
     * Set by refillDepositClicked and read in paymentAvailableReceived; it stays empty until the
     * first refill click.
     */
    private var refillDepositId: String = ""

    override fun receivedTransactions(data: DepositDetails) {
        view?.let { v ->

            val itemsList = mutableListOf<Any>()

            if (data.transactions.isEmpty()) {
                itemsList.add(CenteredTitleItem(resourcesProvider.getString(R.string.profile_deposit_no_transaction)))
            } else {
                // Sorting ascending by date and then reversing gives newest first. For example,
                // 18:00 and 09:00 of one day and 10:00 of the day before come out in that order.
                val sortedTransactions = data.transactions.sortedBy { it.date }.reversed()
                    // mutableMapOf keeps insertion order, so the day groups follow the
                    // newest-first order and each group lists its transactions newest first.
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

            // The empty-history placeholder list is cached too.
            if (!depositDetailsMap.containsKey(data.id)) {
                depositDetailsMap[data.id] = itemsList
            }

            v.hideProgressBar()
            v.showDepositDetails(itemsList)
            v.hideTransactionsPlaceholder()
        }
    }

    override fun requestDepositDetails(deposit: Deposit) {
        // The placeholder is shown on both paths. The cache path hides it at once, while the
        // request path leaves it until receivedTransactions.
        view?.showTransactionsPlaceholder()

        if (depositDetailsMap.containsKey(deposit.id)) {
            view?.hideProgressBar()
            view?.hideTransactionsPlaceholder()
            depositDetailsMap[deposit.id]?.let { view?.showDepositDetails(it) }

        } else {
            interactor.requestDepositDetails(deposit.id, deposit.bonus)
        }
    }

    override fun requestDeposits() {
        prePaymentInteractor.requestDeposits()
    }

    override fun receiveDeposits(deposits: List<Deposit>) {
        view.showDeposits(deposits)
    }

    override fun refillDepositClicked(depositId: String) {
        refillDepositId = depositId
        view.showProgressBar()

        paymentAvailableInteractor.isPaymentAvailable()
    }

    override fun paymentAvailableReceived(available: Boolean) {
        view?.let { v ->
            v.hideProgressBar()

            if (available) {
                // The transaction list is cleared before the payment screen opens; the cached
                // lists in depositDetailsMap are left as they are.
                v.clearTransactionAdapter()
                router.openPayment(refillDepositId)
            } else {
                v.showAlert("", resourcesProvider.getString(R.string.profile_deposit_alert_message_not_paying_in_app))
            }
        }
    }

    /**
     * Hides the progress bar but leaves any transactions placeholder shown by
     * requestDepositDetails.
     */
    override fun receivedError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun payFromDepositError() {

    }

    override fun payFromDepositErrorNotEnough() {

    }

    override fun payFromDepositSuccess() {

    }

    override fun paymentAvailableError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

}
