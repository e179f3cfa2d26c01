/*
 * Loads every stored coach and converts each one to CoachData with its department entries. It
 * keeps only the coaches listed under the requested department and passes the list to the
 * interactor's output.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.model.interactor

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.team.team.model.entity.Coach
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachDepartmentData

class DepartmentTeamInteractorImpl(db: DB) : DepartmentTeamInteractor(db) {

	override fun requestTeam(department: String) {
		val coaches = loadCoachesFromDB()
		val coachesData = coaches.map {
			CoachData(
				it.id,
				it.name,
				it.position,
				it.phone,
				it.email,
				it.text,
				it.imageUrl,
				it.workingHours,
				it.departments.map { department -> CoachDepartmentData(department.name, department.position) }
			)
		}.filter {
			// Matching is exact string equality on the department name, so an empty department
			// only keeps coaches that have an empty-named department entry.
			it.departments.any { coachDepartment -> coachDepartment.name == department }
		}

		(interactorOutput as TeamInteractorOutput).receiveCoachesData(coachesData)
	}

	private fun loadCoachesFromDB(): List<Coach> {
		return db.allObjects(Coach::class.java)
	}
}
