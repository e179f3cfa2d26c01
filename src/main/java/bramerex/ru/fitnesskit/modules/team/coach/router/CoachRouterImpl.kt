/*
 * Navigates away from the coach screen by swapping in a new fragment through the shared fragment
 * navigator. The target is the chat screen, the training form, or the coach services screen.
 */
package bramerex.ru.fitnesskit.modules.team.coach.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingFragment
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment
import bramerex.ru.fitnesskit.modules.team.coach_services.view.CoachServicesFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class CoachRouterImpl(fragmentNavigator: FragmentNavigator, fragment: CoachFragment) :
        BaseRouterImpl(fragmentNavigator, fragment), CoachRouter {

    override fun openChat(roomId: Int, title: String) {
        // The middle argument is always an empty string; only the room id and the title come from
        // the caller.
        fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", title))
    }

    override fun showForm(coach: CoachData) {
        // The whole coach object is handed to the training form screen.
        fragmentNavigator.changeFragment(PersonalTrainingFragment.newInstance(coach))
    }

    override fun showCoachServices(coachId: String) {
        // The id given here becomes the seller id argument of the services screen.
        fragmentNavigator.changeFragment(CoachServicesFragment.newInstance(coachId))
    }
}
