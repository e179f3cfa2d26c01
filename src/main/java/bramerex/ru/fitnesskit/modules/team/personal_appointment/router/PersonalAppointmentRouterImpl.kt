/*
 * Sends the personal-appointment screen to other screens by replacing the current fragment through
 * the view's fragment navigator.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.team.coach_services.view.CoachServicesFragment

class PersonalAppointmentRouterImpl constructor(val fragment: BaseView) : PersonalAppointmentRouter {

    override fun showCoachServices(sellerId: String) {
        fragment.fragmentNavigator.changeFragment(CoachServicesFragment.newInstance(sellerId))
    }

    override fun openChat(roomId: Int, title: String) {
        // Passes an empty string as the second argument of ChatFragment.newInstance.
        fragment.fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", title))
    }
}
