/*
 * Callbacks the personal-training interactor uses to report results, invoked on the Android main
 * thread. Failures split into a generic error() and three specific outcomes raised only by the
 * lesson application.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer

interface PersonalTrainingInteractorOutput {
    fun busyTimeReceived(data: List<BusyTime>)
    fun availableTrainersReceived(trainers: List<PersonalAppointmentTrainer>)
    fun servicesReceived(services: List<Service>)
    fun successApplyForPersonalLesson()
    fun errorConflict()
    fun error()
    fun errorPaymentRequired()
    fun errorNoReasonToCreateAppointment()
}
