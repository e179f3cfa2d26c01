/*
 * Lesson list item that the mapper creates for every design other than SURGUT.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class OldTimeTableLessonItem(data: TimeTableLessonData) : TimeTableLessonItem(data)
