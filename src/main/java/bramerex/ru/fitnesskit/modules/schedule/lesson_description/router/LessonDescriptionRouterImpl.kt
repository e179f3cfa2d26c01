/*
 * Turns lesson description navigation requests into screen changes: each implemented method builds
 * the target fragment from the given data and passes it to the FragmentNavigator held by
 * BaseRouterImpl.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class LessonDescriptionRouterImpl(
    fragmentNavigator: FragmentNavigator
) : BaseRouterImpl(fragmentNavigator), LessonDescriptionRouter {
    /**
     * Callers get no screen change from this route.
     */
    override fun openPayment(serviceId: String, amount: Float) {
        // Intentionally does nothing.
    }

    override fun openPrePayment(prePaymentData: PrePaymentData) {
        // The pre-payment screen receives the whole PrePaymentData object through its factory.
        fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
    }

    override fun openCoach(coach: CoachData){
        // The coach screen is built from the given CoachData.
        fragmentNavigator.changeFragment(CoachFragment.newInstance(coach))
    }
}
