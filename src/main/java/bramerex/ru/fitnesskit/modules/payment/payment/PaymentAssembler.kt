/*
 * Wires up the payment screen. It builds the interactor over the app database and the presenter
 * over that interactor and a resources provider, then links presenter and interactor both ways.
 * Finally it hands the presenter to the fragment.
 */
package bramerex.ru.fitnesskit.modules.payment.payment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.payment.model.interactor.PaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentPresenterImpl
import bramerex.ru.fitnesskit.modules.payment.payment.router.PaymentRouterImpl
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class PaymentAssembler {
    fun assemble(view: PaymentFragment) {
        // requireContext on the next line throws when the fragment has no context, so assemble
        // needs an attached fragment.
        val interactor = PaymentInteractorImpl(FitnessKitApp.components(view.context).appComponent().db())

        val presenter = PaymentPresenterImpl(interactor, ResourcesProviderImpl(view.requireContext()))
        presenter.setView(view)
        interactor.setOutput(presenter)

        val router = PaymentRouterImpl(view as BaseView)

        view.setPresenter(presenter)
    }
}
