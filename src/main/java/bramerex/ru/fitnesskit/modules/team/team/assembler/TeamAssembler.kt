/*
 * Wires the team screen's interactor, router and presenter to a TeamFragment. Results flow from
 * the interactor back to the presenter and then into the view.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenterImpl
import bramerex.ru.fitnesskit.modules.team.team.router.TeamRouterImpl
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment

class TeamAssembler {

    fun assemble(view: TeamFragment) {
        // The components are looked up from the fragment's context.
        val component = FitnessKitApp.components(view.context)

        val interactor = TeamInteractorImpl(component.appComponent().db())
        val router = TeamRouterImpl(view)
        val presenter = TeamPresenterImpl(interactor, router)
        // Registering the presenter as interactor output closes the loop, so requested team data
        // comes back to the presenter.
        interactor.setOutput(presenter)

        view.setPresenter(presenter)
        presenter.setView(view)
    }
}
