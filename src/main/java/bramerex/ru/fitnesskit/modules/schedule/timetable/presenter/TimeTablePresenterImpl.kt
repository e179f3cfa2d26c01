/*
 * Loads lessons a week at a time for a screen that addresses days by their offset from the start
 * of the current week. requestLessons maps a day offset to the week that contains it and skips the
 * request if that week is already loading. Otherwise it records the week's seven offsets and asks
 * the interactor for the range from the week start to one week later. lessonsReceived and error
 * both clear that entry, and on success the view gets the first offset of the week.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import java.util.Calendar
import java.util.Date

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableView
import bramerex.ru.fitnesskit.util.getStartOfWeek

class TimeTablePresenterImpl(
    view: TimeTableView,
    interactor: TimeTableInteractor,
    private val router: TimeTableRouter

) : BasePresenter<TimeTableView, TimeTableInteractor>(view, interactor),
    TimeTablePresenter, TimeTableInteractorOutput {

    /**
     * Computed once at construction; every day offset is counted from this week start for the
     * presenter's lifetime.
     */
    private val start = getStartOfWeek(Date())

    /**
     * Хранит порядковые номера загружаемых дней: начало недели -> номера дней этой недели
     */
    private val currentlyLoadingDays = mutableMapOf<Date, List<Int>>()

    override fun requestLessons(day: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = start
        calendar.add(Calendar.DAY_OF_YEAR, day)
        val startDate: Date = calendar.time
        val startOfTheWeek = getStartOfWeek(startDate)

        calendar.time = startOfTheWeek
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        val endOfTheWeek = calendar.time

        // A second request for the same week is ignored while the first is pending; the entry is
        // removed only by lessonsReceived or error.
        if (currentlyLoadingDays[startOfTheWeek] != null)
            return

        // For day 9: 9 - 9 % 7 = 7, so offsets 7..13 are stored. Kotlin's remainder keeps the
        // sign, so day -3 gives -3 - (-3) = 0 and offsets 0..6.
        val firstWeekNumberInList = day - day % DAYS_IN_WEEK
        val lastWeekNumberInList = firstWeekNumberInList + DAYS_IN_WEEK - 1
        currentlyLoadingDays[startOfTheWeek] = (firstWeekNumberInList..lastWeekNumberInList).toList()

        this.interactor.requestLessons(startOfTheWeek, endOfTheWeek)
    }

    override fun filterClicked() {
        router.openFilter()
    }

    override fun lessonsReceived(startDate: Date, endDate: Date) {

        // An unknown startDate gives an empty list, so the view is told offset 0.
        val daysData = currentlyLoadingDays[startDate] ?: listOf()

        this.view?.lessonsLoaded(daysData.firstOrNull() ?: 0)

        currentlyLoadingDays.remove(startDate)
    }

    override fun error(startDate: Date, endDate: Date) {
        // Clearing the entry on error lets the same week be requested again.
        currentlyLoadingDays.remove(startDate)
    }

    override fun selectClubClicked() {
        router.openSelectClub()
    }

    companion object {
        /**
         * The hour constants are strings because TimeTableDayPresenterImpl compares them as text
         * against lesson start times.
         */
        const val DAYS_IN_WEEK = 7
        const val EVENING_START_HOUR = "18"
        const val MORNING_END_HOUR = "12"
    }
}
