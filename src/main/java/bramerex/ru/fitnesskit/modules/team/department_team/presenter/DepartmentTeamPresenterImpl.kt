/*
 * Specializes the team presenter so that coach requests go through the department interactor,
 * filtered by the department the view reports.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.presenter

import bramerex.ru.fitnesskit.modules.team.department_team.model.interactor.DepartmentTeamInteractor
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenterImpl
import bramerex.ru.fitnesskit.modules.team.team.router.TeamRouter

class DepartmentTeamPresenterImpl(
	private val departmentTeamInteractor: DepartmentTeamInteractor,
	router: TeamRouter
) : TeamPresenterImpl(departmentTeamInteractor as TeamInteractor, router) {

	override fun requestCoaches() {
		// If no view is attached, or the view is not a DepartmentTeamView, the department falls
		// back to an empty string.
		val department = (view as? DepartmentTeamView)?.department ?: ""
		departmentTeamInteractor.requestTeam(department)
	}
}
