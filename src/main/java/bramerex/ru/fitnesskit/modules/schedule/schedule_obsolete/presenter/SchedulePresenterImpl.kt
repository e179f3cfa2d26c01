/*
 * Loads seven days of lessons from the stored timetable, beginning at the current week's start,
 * into a map keyed by day index 0 to 6. Each day is sorted by start time and copied into
 * TimeTableLessonData with a formatted date. The view reads through the count and lesson methods
 * and is told to update after each load.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router.ScheduleRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter
import bramerex.ru.fitnesskit.util.getStartOfWeek
import java.util.Calendar
import java.util.Date

/**
 * Lessons of the current week from the stored timetable, by weekday from Monday.
 */
class SchedulePresenterImpl(interactor: TimeTableDB) : SchedulePresenter(interactor) {

    /**
     * Empty until the first load, so every count is 0 before it.
     */
    private var lessons = mapOf<Int, List<TimeTableLessonData>>()

    override fun lessonItemSelected(day: Int, position: Int) {
        ScheduleRouterImpl(view).openLessonDescription(getLesson(day, position))
    }

    override fun getLessonsCount(day: Int) = lessons[day]?.size ?: 0

    /**
     * Throws for a day missing from the map or a position past its list.
     */
    override fun getLesson(day: Int, position: Int) = lessons.getValue(day)[position]

    /**
     * All three requests run the same load and ignore the components.
     */
    override fun requestGroupLessons(components: ScheduleComponents) = loadWeek()

    override fun requestMartialArts(components: ScheduleComponents) = loadWeek()

    override fun requestSections(components: ScheduleComponents) = loadWeek()

    private fun loadWeek() {
        val calendar = Calendar.getInstance().apply { time = getStartOfWeek(Date()) }
        // associateWith visits keys 0 to 6 in order, so each step reads the current day and then
        // moves on one day; for example, key 2 is the week start plus two days.
        lessons = (0 until 7).associateWith {
            val day = calendar.time
            calendar.add(Calendar.DATE, 1)
            // The same date serves as both bounds, giving one day.
            interactor.loadTimeTable(day, day).sortedBy { it.startTime }.map {
                TimeTableLessonData(it.name, it.startTime, it.endTime, it.place, it.descriptionText,
                        MonthNameAndDateFormatter.format(it.date), it.date, null, it.color, it.pay, it.availability,
                        it.serviceId, it.appointmentId, it.appointment, it.tabId)
            }
        }
        // Null-safe, so a load with no view attached only fills the map.
        view?.updateView()
    }
}
