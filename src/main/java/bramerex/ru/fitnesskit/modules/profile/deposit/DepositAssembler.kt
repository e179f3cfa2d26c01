/*
 * Wires the single-deposit screen. It builds the router, the deposit and payment-availability
 * interactors and the presenter, then links them so each interactor reports to the presenter and
 * the fragment holds it. Everything is built from the fragment's context, so when the fragment has
 * no context yet, nothing is built and the fragment keeps no presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionsUIMapperImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouterImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment

class DepositAssembler {

    fun assemble(view: DepositFragment) {
        view.context?.let {
            val db = FitnessKitApp.components(it).appComponent().db()
            val router = DepositRouterImpl(view as BaseView)
            val interactor = DepositInteractorImpl(db)
            val paymentAvailableInteractor = PaymentAvailableInteractorImpl()
            val presenter = DepositPresenterImpl(router,
                    interactor,
                    paymentAvailableInteractor,
                    TransactionsUIMapperImpl(), ResourcesProviderImpl(it))

            // Both interactor outputs are set before the fragment gets the presenter, so any
            // request the fragment makes through it already has a receiver for its results.
            presenter.setView(view)
            interactor.output = presenter
            paymentAvailableInteractor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }
}
