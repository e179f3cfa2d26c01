/*
 * Display form of one available trainer, copied from PersonalAppointmentTrainer.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

class PersonalAppointmentTrainerItem(val name: String, val trainerId: String, val position: String, val phone: String, val photo: String)
