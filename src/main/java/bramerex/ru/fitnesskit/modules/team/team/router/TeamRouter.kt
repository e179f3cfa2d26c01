/*
 * Navigation contract from the team list to one coach.
 */
package bramerex.ru.fitnesskit.modules.team.team.router

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface TeamRouter {
    fun showCoach(coach: CoachData)
}
