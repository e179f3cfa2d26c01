/*
 * Presenter contract of departments: load the list, then open one department.
 */
package bramerex.ru.fitnesskit.modules.team.departments.presenter

interface DepartmentsPresenter {
    fun requestDepartments()
    fun departmentClicked(department: String)
}
