/*
 * Presenter contract for booking a personal appointment. It loads the data, receives the chosen
 * service, date, time and trainer, and handles chat, enrol and buy actions by trainer id.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import java.util.Date

interface PersonalAppointmentPresenter {
    fun requestData()
    fun serviceSelected(service: String)
    fun serviceClicked()
    fun buyCoachServicesSelected(trainerId: String)
    fun dateClicked()
    fun dateSelected(date: Date)
    fun timeSelected(time: Date)
    fun timeClicked()
    fun chatClicked(trainerId: String)
    fun enrollClicked(trainerId: String)
    fun trainerClicked(item: PersonalAppointmentTrainerItem)
}
