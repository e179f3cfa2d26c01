/*
 * A branch with its id, its name and a set of lesson names.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model

data class Branch(var id: Int, var name: String, var lessons: MutableSet<String> = mutableSetOf())
