/*
 * Plain holder for one trainer's name, id, position, phone and photo.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity

class PersonalAppointmentTrainer(val name: String, val trainerId: String, val position: String, val phone: String, val photo: String)
