/*
 * A team list screen limited to one department. The department name is stored in the fragment
 * arguments by newInstance and read back on each access. It drives the screen name, the adapter's
 * per-department positions and the toolbar title. DepartmentTeamAssembler wires the presenter.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.view

import android.os.Bundle
import android.view.View

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.team.department_team.DepartmentTeamAssembler
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment
import bramerex.ru.fitnesskit.modules.team.team.view.TeamListViewAdapter

class DepartmentTeamFragment : TeamFragment(), DepartmentTeamView {

	override val department: String
		get() = arguments?.getString(DEPARTMENT_ARGUMENT) ?: ""

	override fun getScreenName(): String {
		// The department is appended directly, so any separator must come from the string
		// resource.
		return getString(R.string.team_department_team_title_departments) + department
	}

	override fun createAdapter(): TeamListViewAdapter {
		return DepartmentTeamListViewAdapter(context, presenter, department)
	}

	override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
		super.initViewsKotlin(view, savedInstanceState)
		// With no department, the toolbar keeps the base class title and shows no back button.
		if (department.isNotEmpty()) {
			setToolbarTitle(department)
			showToolbarBackButton(true)
		}
	}

	override fun initPresenter() {
		DepartmentTeamAssembler().assemble(this)
	}

	companion object {

		private var DEPARTMENT_ARGUMENT = "DEPARTMENT_ARGUMENT"

		/**
		 * Creating the fragment any other way leaves department empty.
		 */
		fun newInstance(department: String): DepartmentTeamFragment {
			val bundle = Bundle()
			bundle.putString(DEPARTMENT_ARGUMENT, department)

			return DepartmentTeamFragment()
				.also { it.arguments = bundle }
		}
	}
}
