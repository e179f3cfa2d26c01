package bramerex.ru.fitnesskit.modules.team.department_team.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput

/**
 * Also a TeamInteractor, so the team presenter can use it; the whole-team requests show no
 * department.
 */
abstract class DepartmentTeamInteractor(db: DB) : BaseInteractor<TeamInteractorOutput>(db), TeamInteractor {

    abstract fun requestTeam(department: String)

    override fun requestTeam() = requestTeam("")

    /**
     * All three entry points end in the same call, so the DB-only and backend-only variants behave
     * like requestTeam.
     */
    override fun requestTeamFromDB() = requestTeam("")

    override fun requestTeamFromBackend() = requestTeam("")
}
