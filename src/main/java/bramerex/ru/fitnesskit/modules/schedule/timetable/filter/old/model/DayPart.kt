/*
 * Lists the parts of the day a filter can pick, with All included.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model

enum class DayPart { All, Morning, Day, Evening }
