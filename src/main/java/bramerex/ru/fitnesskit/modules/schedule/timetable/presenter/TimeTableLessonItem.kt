/*
 * Wraps one lesson's data for the list; lessonClicked reads data back out.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

open class TimeTableLessonItem(val data: TimeTableLessonData)
