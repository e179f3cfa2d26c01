/*
 * Wires the deposit list screen the same way as DepositAssembler, adding a pre-payment interactor
 * that shares the app database and supplies the list of deposits. The presenter becomes the output
 * of all three interactors (deposit, pre-payment and payment availability) before the fragment
 * receives it, so the results of its requests find their receiver. When the fragment has no
 * context, nothing is assembled.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenter2Impl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionsUIMapperImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouterImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment2

class DepositAssembler2 {

    fun assemble(view: DepositFragment2) {
        view.context?.let {
            val db = FitnessKitApp.components(it).appComponent().db()
            val prePaymentInteractor = PrePaymentInteractorImpl(db)
            val paymentAvailableInteractor = PaymentAvailableInteractorImpl()
            val router = DepositRouterImpl(view as BaseView)
            val interactor = DepositInteractorImpl(db)
            // This one presenter holds the screen's state, such as cached details and the
            // remembered refill id, so it alone is registered with every interactor and with the
            // view.
            val presenter = DepositPresenter2Impl(router,
                    interactor,
                    prePaymentInteractor,
                    paymentAvailableInteractor,
                    TransactionsUIMapperImpl(),
                    ResourcesProviderImpl(it))

            presenter.setView(view)
            interactor.output = presenter
            prePaymentInteractor.setOutput(presenter)
            paymentAvailableInteractor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }


}
