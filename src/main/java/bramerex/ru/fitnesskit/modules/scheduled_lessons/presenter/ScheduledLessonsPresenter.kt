/*
 * Declares the booked lessons screen's handlers: loading, history, calling a phone number, opening
 * a chat by crmId, cancelling with the approval flag, and opening a group lesson.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem

interface ScheduledLessonsPresenter {
    fun requestLessons()
    fun historyClicked()
    fun phoneClicked(phone: String)
    fun chatClicked(crmId: String)
    fun cancelClicked(appointmentId: String, isApproved: Boolean)
    fun groupLessonClicked(groupLessonItem: GroupLessonItem)
}
