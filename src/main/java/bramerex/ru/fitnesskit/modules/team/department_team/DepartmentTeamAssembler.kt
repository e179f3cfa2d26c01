/*
 * Builds the department team screen. The department interactor over the app database and the
 * shared team router feed a department presenter.
 */
package bramerex.ru.fitnesskit.modules.team.department_team

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.team.department_team.model.interactor.DepartmentTeamInteractorImpl
import bramerex.ru.fitnesskit.modules.team.department_team.presenter.DepartmentTeamPresenterImpl
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamFragment
import bramerex.ru.fitnesskit.modules.team.team.router.TeamRouterImpl

class DepartmentTeamAssembler {

	fun assemble(view: DepartmentTeamFragment) {
		val db = FitnessKitApp.components(view.context).appComponent().db()

		val interactor = DepartmentTeamInteractorImpl(db)
		val router = TeamRouterImpl(view)

		// The presenter is linked to the view and set as the interactor's output before the
		// fragment receives it.
		DepartmentTeamPresenterImpl(interactor, router)
			.apply { setView(view); interactor.setOutput(this) }
			.also { view.setPresenter(it) }
	}
}
