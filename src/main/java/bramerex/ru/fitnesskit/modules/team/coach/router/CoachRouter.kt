/*
 * Navigation contract from a coach to a chat room, a personal training form, or that coach's
 * services.
 */
package bramerex.ru.fitnesskit.modules.team.coach.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface CoachRouter : BaseRouter {
    fun openChat(roomId: Int, title: String)
    fun showForm(coach: CoachData)
    fun showCoachServices(coachId: String)
}
