/*
 * Presenter for the pre-payment screen, offering payment by card or from a personal deposit.
 * requestData shows the club, passes the price and items to the mapper for a cost breakdown, and
 * asks the interactor for deposits. Deposits arrive in receiveDeposits, are cached in deposits and
 * are rendered with the first one marked. Card payment checks availability through
 * paymentAvailableInteractor, and a positive answer opens the payment route; deposit payment goes
 * through interactor.payFromDeposit. Each path that shows the progress bar relies on its matching
 * output callback (success or error) to hide it again.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

import com.yandex.metrica.YandexMetrica
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PrePaymentMapper
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

class PrePaymentPresenterImpl(
    interactor: PrePaymentInteractor,
    private val router: PrePaymentRouter,
    private val paymentAvailableInteractor: PaymentAvailableInteractor,
    private val mapper: PrePaymentMapper,
    private val resourceProvider: ResourcesProviderImpl
) : BasePresenter<PrePaymentView, PrePaymentInteractor>(interactor),
    PrePaymentPresenter,
    PrePaymentInteractorOutput,
    PaymentAvailableInteractorOutput {

    /**
     * Replaced on every receiveDeposits call; payDepositButtonClicked only checks whether it is
     * empty. It starts empty, so pressing the button before deposits arrive shows the no-account
     * alert.
     */
    private var deposits = mutableListOf<Deposit>()


    /**
     * Does nothing when the view returns no pre-payment data; a price of zero or less shows an
     * alert instead. The availability answer comes back asynchronously in paymentAvailableReceived
     * or paymentAvailableError.
     */
    override fun cardPayClicked() {
        view.getPrePaymentData()?.also {
            if (it.price > 0) {
                view.showProgressBar()
                paymentAvailableInteractor.isPaymentAvailable()
            } else {
                view.showAlert("", resourceProvider.getString(R.string.payment_alert_message_not_correct_price))
            }
        }
    }

    /**
     * Reads the pre-payment data from the view again rather than keeping a copy from
     * cardPayClicked, so the Payment reflects what the view holds at callback time.
     */
    override fun paymentAvailableReceived(available: Boolean) {
        view?.also {
            it.hideProgressBar()
            if (available) {
                it.getPrePaymentData()?.also {
                    router.openPayment(
                        Payment(
                            it.operationType,
                            it.serviceId,
                            "",
                            it.price,
                            it.sellerId,
                            it.orderId
                        )
                    )
                }
            } else {
                it.showAlert("", resourceProvider.getString(R.string.payment_alert_message_not_pay_in_app))
            }
        }
    }


    override fun paymentAvailableError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun payByDepositClicked() {
        view.showDepositChoiceDialog()
    }

    /**
     * The debt flag passed to payFromDeposit is true only for OperationType.DEBT. The outcome
     * arrives in payFromDepositSuccess, payFromDepositError or payFromDepositErrorNotEnough.
     */
    override fun depositForPaySelected(depositId: String) {
        view.getPrePaymentData()?.also {
            if (it.price > 0) {
                view.showProgressBar()
                interactor.payFromDeposit(
                    it.serviceId,
                    it.price,
                    it.sellerId,
                    depositId,
                    (it.operationType == OperationType.DEBT),
                    it.orderId
                )
            } else {
                view.showAlert("", resourceProvider.getString(R.string.payment_alert_message_not_correct_price))
            }
        }
    }

    /**
     * Deposits are requested even when no pre-payment data is available; in that case only the
     * club is shown and the breakdown is skipped.
     */
    override fun requestData() {
        val selectedClub = interactor.getClub()
        view.showClub(selectedClub)

        val serviceDetail = view?.getPrePaymentData()
        if (serviceDetail != null){
            val totalPay = serviceDetail.price
            val service = serviceDetail.itemName
            // The total is formatted here with a ruble sign, so a price of 1500 reaches the mapper
            // as "1500 ₽". A null item list becomes an empty list, and the breakdown then has only
            // the header, dividers and totals.
            view?.showBranches(
                mapper.map(
                    "$totalPay ₽",
                    service,
                    view.getPrePaymentData()?.getItems() ?: emptyList()
                )
            )
        }
        interactor.requestDeposits()
    }

    /**
     * Clears before adding, so repeated deliveries replace the cache instead of appending to it.
     */
    override fun receiveDeposits(deposits: List<Deposit>) {
        this.deposits.clear()
        this.deposits.addAll(deposits)
        view?.showDeposits(mapDeposits(deposits))
    }

    override fun payDepositButtonClicked() {
        if (deposits.size == 0) {
            view?.showAlert("", resourceProvider.getString(R.string.payment_you_dont_have_personal_account))
        } else {
            view?.showDepositChoiceDialog()
        }
    }

    /**
     * The .let binds to the when, not to the whole if. A hidden balance therefore gives an empty
     * string with no number. Otherwise, a balance of 500 gives "500 " followed by the bonus or
     * currency symbol.
     */
    private fun getDepositAmount(deposit: Deposit) = if (PaymentSettings.HIDE_DEPOSIT_BALANCE) "" else when {
        deposit.bonus -> PaymentSettings.BONUS_SYMBOL
        else -> PaymentSettings.CURRENCY_SYMBOL
    }.let { "${deposit.balance} $it" }

    /**
     * Each item carries the deposit name twice, once plain and once with a trailing colon. Only
     * the first item gets doneVisible = true; an empty list flags nothing.
     */
    private fun mapDeposits(list: List<Deposit>): List<DepositItem> =
        list.map {
            DepositItem(
                it.name, it.name + ":",
                getDepositAmount(it), it.id,
                it.bonus
            )
        }.apply {
            if (this.isNotEmpty()) {
                this[0].doneVisible = true
            }
        }

    override fun payFromDepositError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    /**
     * Insufficient funds gets its own alert, separate from the generic error message shown by
     * payFromDepositError.
     */
    override fun payFromDepositErrorNotEnough() {
        view?.hideProgressBar()
        view?.showAlert("", resourceProvider.getString(R.string.payment_Insufficient_funds_on_the_account))
    }

    /**
     * The analytics event name is DEPOSIT_PAYMENT_SUCCESS followed by the operation type name, or
     * nothing extra if the data is gone. The success alert is shown before the view navigates
     * back.
     */
    override fun payFromDepositSuccess() {
        view?.hideProgressBar()
        val operationName = view?.getPrePaymentData()?.operationType?.operationTypeName ?: ""
        YandexMetrica.reportEvent(MetricaEvent.DEPOSIT_PAYMENT_SUCCESS + operationName)
        view?.showAlert("", resourceProvider.getString(R.string.payment_alert_message_payment_is_successfull))
        view?.back()
    }

}
