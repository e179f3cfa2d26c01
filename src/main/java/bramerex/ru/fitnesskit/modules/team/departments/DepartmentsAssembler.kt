/*
 * Wires the departments screen to the team interactor. The presenter then reduces that
 * interactor's coach data to department names.
 */
package bramerex.ru.fitnesskit.modules.team.departments

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.team.departments.presenter.DepartmentsPresenterImpl
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsFragment
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

class DepartmentsAssembler {

    fun assemble(view: DepartmentsFragment) {
        val interactor = TeamInteractorImpl(FitnessKitApp.components(view.context).appComponent().db())
        val presenter = DepartmentsPresenterImpl(view, interactor)
        // Team results go to the presenter because it is set as the output before the view
        // receives it.
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
