/*
 * Declares loading booked lessons and cancelling either an approved or a not approved appointment.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor

interface ScheduledLessonsInteractor {
    fun requestLessons()
    fun cancelAppointment(appointmentId: String)
    fun cancelNotApprovedAppointment(appointmentId: String)
}
