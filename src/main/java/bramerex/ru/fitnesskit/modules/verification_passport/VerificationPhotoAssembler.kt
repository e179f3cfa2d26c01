/*
 * Wires the photo verification screen in the same way as the passport screen. It builds a router,
 * a database-backed interactor and a presenter. The presenter receives the interactor's results
 * and is linked with the fragment in both directions.
 */
package bramerex.ru.fitnesskit.modules.verification_passport

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorImpl
import bramerex.ru.fitnesskit.modules.verification_passport.presenter.VerificationPhotoPresenterImpl
import bramerex.ru.fitnesskit.modules.verification_passport.router.VerificationRouterImpl
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPhotoFragment

class VerificationPhotoAssembler {

    fun assemble(view: VerificationPhotoFragment) {
        val router = VerificationRouterImpl(view as BaseView)
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = VerificationInteractorImpl(db)
        val presenter = VerificationPhotoPresenterImpl(router, interactor)
        // Set before the view gets its presenter, so results from the first request already have a
        // receiver.
        interactor.output = presenter
        presenter.setView(view)
        view.setPresenter(presenter)
    }

}
