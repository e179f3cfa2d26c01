/*
 * Opens a chosen coach's detail screen by replacing the current fragment with a CoachFragment
 * built from that coach's data.
 */
package bramerex.ru.fitnesskit.modules.team.team.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class TeamRouterImpl constructor(val fragment: BaseView) : TeamRouter {

    override fun showCoach(coach: CoachData) {
        fragment.fragmentNavigator.changeFragment(CoachFragment.newInstance(coach))
    }
}
