/*
 * Declares how one day's lessons become untyped items for a list.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface TimeTableDayMapper {
    fun map(from: List<TimeTableLessonData>): List<Any>
}
