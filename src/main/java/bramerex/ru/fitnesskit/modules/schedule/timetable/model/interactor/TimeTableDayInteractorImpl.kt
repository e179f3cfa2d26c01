/*
 * Loads one day's lessons from the local database, attaches a trainer to each lesson, and reports
 * the result to the interactor output. requestLessons calls loadLessons and then picks the
 * callback. Under the SURGUT design, a day that passes condition.checkDay with no lessons goes to
 * lessonsNotReceived. In every other case the list goes to lessonsReceived, even when it is empty.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

class TimeTableDayInteractorImpl(
    private val timeTableDB: TimeTableDB,
    private val condition: ScheduleLoadingCondition
) : BaseInteractor<TimeTableDayInteractorOutput>(timeTableDB.db),
    TimeTableDayInteractor {

    override fun requestLessons(date: Date) {
        val lessons = loadLessons(date)

        // All three conditions must hold for the not-received path, so an empty day in any other
        // design, or one that fails checkDay, is delivered as lessonsReceived(emptyList).
        if (Settings.DESIGN == TypeDesign.SURGUT && condition.checkDay(date) && lessons.isEmpty()) {
            this.interactorOutput.lessonsNotReceived()
        } else {
            this.interactorOutput.lessonsReceived(lessons)
        }
    }

    private fun loadLessons(date: Date): List<TimeTableLessonData> {
        // The same date is passed as both the start and the end of the range.
        val dbLessons = timeTableDB.loadTimeTable(date, date)

        val timeTableTrainers = arrayListOf<TrainerData>()
        // map is used only for its side effect; the full trainer list is loaded and copied into
        // TrainerData on every request.
        timeTableDB.loadTrainers().map {
            timeTableTrainers.add(TrainerData(it.crmId, it.fullName, it.name, it.lastName,
                it.position, it.imageUrl, it.descriptionText))
        }

        val timeTableLessons = arrayListOf<TimeTableLessonData>()
        dbLessons.map {
            // The coach is the first trainer whose crmId equals the lesson's coachId, or null when
            // none matches; each lesson scans the whole trainer list.
            val coach = timeTableTrainers.firstOrNull { it1 -> it1.crmId == it.coachId }
            // The date is stored twice, as MonthNameAndDateFormatter text and as the raw value.
            timeTableLessons.add(TimeTableLessonData(
                it.name,
                it.startTime,
                it.endTime,
                it.place,
                it.descriptionText,
                MonthNameAndDateFormatter.format(it.date),
                it.date,
                coach,
                it.color,
                it.pay,
                it.availability,
                it.serviceId,
                it.appointmentId,
                it.appointment,
                it.tabId
            ))
        }
        return timeTableLessons
    }
}
