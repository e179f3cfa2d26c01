/*
 * Wires up the product description screen. It builds two interactors over the same app database
 * handle, a router bound to the fragment and its navigator, and a presenter that holds all three.
 * It then sets each back-reference, so calls go from view to presenter to interactor or router,
 * and results from both interactors come back to the presenter.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouter
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorImpl

class ProductDescriptionAssembler {
    fun assemble(view: GoodsProductFragment) {

        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = ProductDescriptionInteractorImpl(db)
        val verificationInteractor = VerificationInteractorImpl(db)
        val router: ProductDescriptionRouter = ProductDescriptionRouterImpl(view, view.fragmentNavigator)
        val presenter = ProductDescriptionPresenterImpl(router, interactor, verificationInteractor)

        // These assignments close the loops: without them the presenter could not read the view,
        // and interactor callbacks would have no receiver.
        presenter.view = view
        interactor.output = presenter
        verificationInteractor.output = presenter
        view.presenter = presenter
    }
}
