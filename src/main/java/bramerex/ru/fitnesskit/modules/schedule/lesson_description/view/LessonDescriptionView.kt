/*
 * Declares what a lesson description screen must offer: controls for the appointment, payment and
 * error states of its button, the available slot count and its loading animation, the coach item,
 * lesson text and share dialog. It also lets callers read back the lesson data and the coach id.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface LessonDescriptionView : BaseView {
    fun showAppointmentButtonDisabled()
    fun showRecordInfo()
    fun showAppointmentButton(title: String)
    fun showErrorOnButton(title: String)
    fun showPaymentButton(price: Float)
    fun changeLessonDescriptionSubscribe(text: String)
    fun showAvailableSlots(value: Int)
    fun showAvailableSlotsLoadingAnimation()
    fun hideAppointmentButton()
    fun coachItemEnable(visibility: Boolean)
    fun showShareDialog(descriptionInvite: String)
    fun getLessonData(): TimeTableLessonData
    fun getCoachId(): String
    /**
     * The empty default body means implementations may leave this alone, and calling it on one
     * that does not override it does nothing.
     */
    fun showLessonCancelErrorAlert(message: String) {}
}
