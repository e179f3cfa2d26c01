/*
 * Navigation contract: open a seller's services, or a chat room with a title.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.router

interface PersonalAppointmentRouter {
    fun showCoachServices(sellerId: String)
    fun openChat(roomId: Int, title: String)
}
