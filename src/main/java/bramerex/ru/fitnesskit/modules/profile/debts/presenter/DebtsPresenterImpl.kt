/*
 * Drives the debts screen. Each request shows a progress bar and goes to the interactor, whose
 * callbacks hide it and then either update the view or open pre-payment through the router. Debts
 * from the last load are kept so that paying all can list each debt's name and cost next to the
 * server order.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractor
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouter
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsView

class DebtsPresenterImpl(interactor: DebtsInteractor,
    private val mapper: DebtDataMapper,
    private val router: DebtsRouter,
    private val resourcesProvider: ResourcesProviderImpl
) : BasePresenter<DebtsView, DebtsInteractor>(interactor), DebtsPresenter, DebtsInteractorOutput {

    /**
     * Debts from the latest receivedDebts call; they are replaced on each call and used for the
     * pay-all order breakdown.
     */
    private val debts: MutableList<DebtData> = mutableListOf()

    override fun requestData() {
        view.showProgressBar()
        interactor.requestData()
    }

    override fun receivedDebts(debtsData: List<DebtData>) {
        view?.hideProgressBar()

        // The list is replaced, not appended to, so a reload never duplicates entries in the
        // pay-all breakdown.
        debts.clear()
        debts.addAll(debtsData)
        // The total is the plain sum of every cost: costs 100 and 250 give 350, and an empty list
        // sums to zero.
        val totalDebt = debtsData.map { it.cost }.sum()
        view?.updateView(mapper.map(debtsData), totalDebt.toString())
    }

    override fun debtClicked(debtItem: DebtItem) {
        // Paying one debt needs no server order, so the tapped item's fields go straight into the
        // pre-payment data, with the last two strings empty.
        router.openPrePayment(
                PrePaymentData(
                        OperationType.DEBT,
                        debtItem.name,
                        debtItem.date,
                        debtItem.documentId,
                        debtItem.cost,
                        "",
                        ""
                )
        )
    }

    override fun payAllDebtsClicked() {
        view.showProgressBar()
        interactor.requestOrderForAllDebts()
    }

    override fun orderReceived(order: Order) {
        view?.hideProgressBar()
        // An empty order id means no order was made, so the user sees an alert and no payment
        // screen opens.
        if (order.orderId.isEmpty()) {
            view?.showAlert(
                    "",
                    resourcesProvider.getString(R.string.profile_debts_alert_message_not_make_order)
            )
            return
        }
        // The breakdown comes from the stored debts rather than from the order, so it matches the
        // last list received.
        val debtItems = debts.map { PrePaymentData.ItemCost(it.name, it.cost.toString()) }
        router.openPrePayment(
            PrePaymentData(OperationType.DEBT, resourcesProvider.getString(R.string.profile_debts_pay_all_debt),
            "", "", order.amount, "", order.orderId, debtItems)
        )
    }

    override fun requestOrderError() {
        view?.let {
            it.hideProgressBar()
            it.showCommonErrorMessage()
        }
    }
}
