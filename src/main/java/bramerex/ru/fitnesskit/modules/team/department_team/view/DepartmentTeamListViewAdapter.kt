/*
 * Extends the team list adapter so each row's position text shows the coach's role in this
 * adapter's department. If that role is missing, it shows the coach's general position.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter
import bramerex.ru.fitnesskit.modules.team.team.view.TeamListViewAdapter
import bramerex.ru.fitnesskit.ui.ChangeFontTextView

class DepartmentTeamListViewAdapter(
	context: Context?,
	presenter: TeamPresenter,
	val department : String
) : TeamListViewAdapter(
	context,
	presenter
) {

	override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
		// The base adapter builds or recycles the row, and only the position text is overwritten,
		// so the row layout must contain R.id.position.
		return super.getView(i, view, viewGroup).apply {
			findViewById<ChangeFontTextView>(R.id.position).setText(
				findPositionForDepartment(getItem(i) as CoachData)
			)
		}
	}

	// Position in the current department, or the coach's general position if it is blank
	private fun findPositionForDepartment(coach: CoachData): String {
		// Only the first entry with a matching name counts. For example, an entry with a position
		// of " " and no entry at all both fall back to coach.position.
		val position = coach.departments
			.firstOrNull {data ->
				data.name == department
		}?.position ?: ""

		return if (position.isBlank()){
			coach.position
		} else {
			position
		}
	}
}
