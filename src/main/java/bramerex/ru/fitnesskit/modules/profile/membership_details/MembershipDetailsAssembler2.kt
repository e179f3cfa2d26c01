/*
 * Builds one membership-details screen. The view's app component supplies the database for the
 * interactor, and the view backs the router. The presenter joins the two. Call assemble once per
 * fragment, since it links the presenter, view and interactor output in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailsPresenterImpl2
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment2

class MembershipDetailsAssembler2 {
    fun assemble(view: MembershipDetailsFragment2) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = MembershipDetailsInteractorImpl(db)
        val router = MembershipDetailsRouterImpl(view)
        val presenter = MembershipDetailsPresenterImpl2(interactor, router).also {
            it.setView(view)
        }
        interactor.output = presenter
        view.setPresenter(presenter)
    }
}
