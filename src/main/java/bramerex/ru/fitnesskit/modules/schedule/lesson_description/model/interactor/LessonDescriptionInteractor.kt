/*
 * Lesson description work: signing up, record status, availability by date, cancelling, and
 * loading the club name.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import java.util.Date

interface LessonDescriptionInteractor {
    fun subscribe(lesson: TimeTableLessonData)
    fun requestRecordStatus(appointmentId: String)
    fun isLessonAvailable(appointmentId: String, date: Date)
    fun cancelLessonRecord(appointmentId: String)
    fun getClubName()
}
