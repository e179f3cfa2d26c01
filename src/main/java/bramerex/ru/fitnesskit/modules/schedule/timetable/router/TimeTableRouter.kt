/*
 * Declares the timetable's exits: the filter, club selection, and a lesson's description.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.router

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface TimeTableRouter {
    fun openFilter()
    fun openSelectClub()
    fun openLessonDescription(data: TimeTableLessonData)
}
