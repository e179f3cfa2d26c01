/*
 * Lesson record status, carried as a single entry flag.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity

data class LessonStatus(val entry: Boolean)
