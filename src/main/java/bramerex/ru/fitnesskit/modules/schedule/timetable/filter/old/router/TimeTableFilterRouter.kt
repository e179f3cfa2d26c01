/*
 * Declares opening the lesson search with a list of lesson names and one name.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.router

interface TimeTableFilterRouter {
    fun openLessonSearch(lessons: List<String>, name: String)
}
