/*
 * Wires the passport verification screen. It builds a router over the fragment and an interactor
 * backed by the app database, then a presenter that joins them. The interactor reports to the
 * presenter, and the presenter and the fragment each hold the other.
 */
package bramerex.ru.fitnesskit.modules.verification_passport

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorImpl
import bramerex.ru.fitnesskit.modules.verification_passport.presenter.VerificationPassportPresenterImpl
import bramerex.ru.fitnesskit.modules.verification_passport.router.VerificationRouterImpl
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPassportFragment

class VerificationPassportAssembler {

    fun assemble(view: VerificationPassportFragment) {
        val router = VerificationRouterImpl(view as BaseView)
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = VerificationInteractorImpl(db)
        val presenter = VerificationPassportPresenterImpl(router, interactor)
        // Set before any request can run, since every interactor result is delivered to this
        // output.
        interactor.output = presenter
        presenter.setView(view)
        view.setPresenter(presenter)
    }

}
