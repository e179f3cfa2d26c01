/*
 * Lesson list item that the mapper creates only when Settings.DESIGN is SURGUT.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class SurgutTimeTableLessonItem(data: TimeTableLessonData) : TimeTableLessonItem(data)
