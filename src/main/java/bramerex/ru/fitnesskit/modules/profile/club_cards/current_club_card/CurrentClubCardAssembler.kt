/*
 * Connects the current club card screen to the product description presenter, interactor and
 * router, plus a verification interactor, all using the application database. The presenter gets
 * its view through setView right after it is built. Both interactors are then given the presenter
 * as their output, so their results reach it. Only after that is the presenter handed to the
 * fragment.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.view.CurrentClubCardFragment
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorImpl

class CurrentClubCardAssembler {

    fun assemble(view: CurrentClubCardFragment) {
        val appComponent = FitnessKitApp.components(view.context).appComponent()
        val db = appComponent.db()

        val interactor = ProductDescriptionInteractorImpl(db)
        val verificationInteractor = VerificationInteractorImpl(db)
        val router = ProductDescriptionRouterImpl(view, view.fragmentNavigator)
        val presenter = ProductDescriptionPresenterImpl(router, interactor, verificationInteractor)
            .apply { setView(view) }
        interactor.setOutput(presenter)
        verificationInteractor.output = presenter
        view.setPresenter(presenter)
    }
}
