/*
 * Navigation from a lesson: to payment by service id and amount, to pre-payment, or to a coach.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface LessonDescriptionRouter : BaseRouter {
    fun openPayment(serviceId: String, amount: Float)
    fun openPrePayment(prePaymentData: PrePaymentData)
    fun openCoach(coach: CoachData)
}
