/*
 * Exposes which department a team screen is about.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.view

interface DepartmentTeamView {
    val department: String
}
