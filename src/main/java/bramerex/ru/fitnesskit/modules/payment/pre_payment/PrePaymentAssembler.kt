/*
 * Wires up the pre-payment screen from its fragment view. It builds the two interactors, the
 * router, the mapper and the resource provider, and hands them all to one presenter. It then links
 * that presenter back as the view's presenter and as the output of both interactors. The view must
 * be both a Fragment and a BaseView, since it is cast to each.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PrePaymentMapperImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragmentView

class PrePaymentAssembler {

    fun assemble(view: PrePaymentFragmentView) {
        // The database is reached through the fragment's context, and requireContext below throws
        // if the fragment is not attached, so assemble must run after attachment.
        val db = FitnessKitApp.components((view as Fragment).context).appComponent().db()
        val interactor = PrePaymentInteractorImpl(db)
        val router = PrePaymentRouterImpl(view as BaseView)
        val paymentAvailableInteractor = PaymentAvailableInteractorImpl()
        val mapper = PrePaymentMapperImpl()
        val rProvider = ResourcesProviderImpl(view.requireContext())
        val presenter = PrePaymentPresenterImpl(interactor, router, paymentAvailableInteractor, mapper, rProvider)
        presenter.setView(view)
        // Both interactors report their results to this presenter, so it has to be set as their
        // output before any request is made.
        interactor.setOutput(presenter)
        paymentAvailableInteractor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
