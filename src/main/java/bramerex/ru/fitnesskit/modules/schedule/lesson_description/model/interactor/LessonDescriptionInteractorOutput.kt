/*
 * Callbacks the lesson description interactor fires for sign-up, status, availability, cancel and
 * club name results, with separate error kinds.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus

interface LessonDescriptionInteractorOutput {
    fun error()
    fun lightError()
    fun applyGroupLessonSuccess()
    fun applyError(message: String)
    fun availableSlotsFinishedError()
    fun receivedLessonStatus(lessonStatus: LessonStatus)
    fun userNotAuthorized()
    fun receivedLessonAvailable(lessonAvailable: LessonAvailable)
    fun lessonCancelled()
    /**
     * Defaults to an empty description, so a cancel error may be reported without text.
     */
    fun lessonCancelError(description: String = "")
    fun clubNameReceived(clubName: String)
}
