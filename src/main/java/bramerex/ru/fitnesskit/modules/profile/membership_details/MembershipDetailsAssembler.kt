/*
 * Builds the membership details screen from the app DB: an interactor, then a presenter holding
 * that interactor, a mapper and a router, then wires the view, presenter and interactor output to
 * each other. Each call builds a new set.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailUIMapperImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment

class MembershipDetailsAssembler {
    fun assemble(view: MembershipDetailsFragment) {
        val db = FitnessKitApp.components(view.requireContext()).appComponent().db()
        val interactor = MembershipDetailsInteractorImpl(db)
        val presenter = MembershipDetailsPresenterImpl(interactor, MembershipDetailUIMapperImpl(), MembershipDetailsRouterImpl(view))
        presenter.setView(view)
        // The interactor reports to the presenter; without this assignment its results reach no
        // receiver.
        interactor.output = presenter
        view.setPresenter(presenter)
    }
}
