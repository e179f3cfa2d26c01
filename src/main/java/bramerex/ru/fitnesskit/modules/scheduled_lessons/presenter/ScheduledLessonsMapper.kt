/*
 * Declares how booked lessons become untyped items for a list.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

interface ScheduledLessonsMapper {
    fun map(from: List<ScheduledLessonData>): List<Any>
}
