/*
 * Screen contract that shows department rows mixed with dividers.
 */
package bramerex.ru.fitnesskit.modules.team.departments.view

import bramerex.ru.fitnesskit.base.BaseView

interface DepartmentsView : BaseView {
    fun showDepartments(data: List<Any>)
}
