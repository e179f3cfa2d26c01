/*
 * Contract for turning coach data into the screen's mixed item list.
 */
package bramerex.ru.fitnesskit.modules.select_employee.presenter

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface SelectEmployeeUIMapper {

    fun map(from: List<CoachData>): List<Any>

}
