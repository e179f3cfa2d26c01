/*
 * Builds the department list from the team. It asks for the coaches, collects every coach's
 * department names, and shows them sorted without duplicates. Clicking a name opens that
 * department's team screen.
 */
package bramerex.ru.fitnesskit.modules.team.departments.presenter

import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamFragment
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DepartmentsPresenterImpl(
        private val view: DepartmentsView,
        private val interactor: TeamInteractor
) : DepartmentsPresenter, TeamInteractorOutput {

    override fun requestDepartments() {
        // Only the backend callback hides this bar. The interactor sends that callback both on
        // success and on failure.
        view.showProgressBar()
        interactor.requestTeam()
    }

    override fun departmentClicked(department: String) {
        // Navigation goes through the view's fragment navigator, not through a router.
        view.fragmentNavigator.changeFragment(DepartmentTeamFragment.newInstance(department))
    }

    // The stored team is shown at once, the backend team replaces it
    override fun receiveCoachesData(coaches: List<CoachData>) {
        // An empty stored list is skipped, so an empty store never blanks the screen before the
        // backend answers.
        if (coaches.isNotEmpty()) showDepartments(coaches)
    }

    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>) {
        view.hideProgressBar()
        showDepartments(coaches)
    }

    private fun showDepartments(coaches: List<CoachData>) {
        // If coaches belong to Gym and Pool, and another to Gym, the result is Gym then Pool, each
        // followed by a divider, with an empty value column. Sorting is plain string order, so
        // case matters.
        view.showDepartments(coaches.flatMap { it.departments }.map { it.name }.distinct().sorted()
                .flatMap { listOf(TitleValueItem(it, ""), FullDividerItem()) })
    }
}
