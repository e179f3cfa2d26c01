/*
 * Model contract for the team: load the stored copy, the backend copy, or both.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor

interface TeamInteractor {
    fun requestTeam()
    fun requestTeamFromDB()
    fun requestTeamFromBackend()
}
