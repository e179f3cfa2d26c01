/*
 * Declares callbacks for received lessons, a cancel that succeeded, a cancel refused by status,
 * and a general error.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor

import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonData

interface ScheduledLessonsInteractorOutput {
    fun receiveLessons(lessons: List<ScheduledLessonData>)
    fun cancelSuccess()
    fun cancelError()
    fun error()
}
