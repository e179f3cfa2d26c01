/*
 * Passes day requests to the interactor and, as its output, prepares the returned lessons for the
 * view. lessonsReceived filters with the view's current filter, sorts by startTime and maps
 * through the mapper. Under SURGUT an empty result becomes an error screen, chosen by whether the
 * filter is empty. The filter is read from the view when the data arrives, not when it was
 * requested.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import java.util.Date

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDayInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDayInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTablePresenterImpl.Companion.EVENING_START_HOUR
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTablePresenterImpl.Companion.MORNING_END_HOUR
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableDayView

class TimeTableDayPresenterImpl(
    view: TimeTableDayView,
    private val router: TimeTableRouter,
    private val mapper: TimeTableDayMapper,
    interactor: TimeTableDayInteractor

) : BasePresenter<TimeTableDayView, TimeTableDayInteractor>(view, interactor),
    TimeTableDayPresenter, TimeTableDayInteractorOutput {

    override fun requestLessons(date: Date) {
        this.interactor.requestLessons(date)
    }

    override fun lessonsReceived(lessons: List<TimeTableLessonData>) {
        var filteredLessons = filterLessons(lessons)
        // startTime is compared as text, so times sort by time only when they share a fixed-width
        // format such as "09:00".
        filteredLessons = filteredLessons.sortedBy { it.startTime }
        val items = mapper.map(filteredLessons)

        // items is empty exactly when no lesson passed the filter, because the mapper adds two
        // entries per lesson.
        if (Settings.DESIGN == TypeDesign.SURGUT && items.isEmpty()) {
            selectTypeError()
        } else {
            this.view?.showLessons(items)
        }
    }

    override fun lessonsNotReceived() {
        this.view?.showNoNetworkError()
    }

    private fun selectTypeError() {
        // A null view or a null filter both count as an empty filter.
        val isFilterEmpty = this.view?.filter?.isEmpty() ?: true
        when {
            isFilterEmpty -> this.view?.showScheduleNotCompiledError()
            else -> this.view?.showLessonsNotFoundError()
        }
    }

    override fun lessonClicked(item: TimeTableLessonItem) {
        router.openLessonDescription(item.data)
    }

    /**
     * The hours are compared as strings: "09:30" is Morning, "12:00" is Day because it starts with
     * "12" and is longer, and "18:15" is Evening. "9:30" compares above "18", so it counts as
     * Evening.
     */
    private fun isDayPartAppropriate(dayPart: DayPart, lessonStartTime: String): Boolean {
        return when (dayPart) {
            DayPart.All -> true
            DayPart.Morning -> lessonStartTime < MORNING_END_HOUR
            DayPart.Day -> lessonStartTime >= MORNING_END_HOUR &&
                    lessonStartTime < EVENING_START_HOUR
            DayPart.Evening -> lessonStartTime >= EVENING_START_HOUR
        }
    }

    private fun filterLessons(lessons: List<TimeTableLessonData>): List<TimeTableLessonData> {
        // When the view or its filter is null, the result is an empty list rather than the
        // unfiltered input.
        val filter: Filter? = this.view?.filter

        return if (filter != null) {
            val tempLessonsList = arrayListOf<TimeTableLessonData>()

            for (lesson in lessons) {
                val appropriateBaseDayPart = isDayPartAppropriate(filter.dayPart, lesson.startTime)
                // The single dayPart and the dayParts list must both match; an empty dayParts list
                // accepts any time.
                val appropriateDayParts = filter.dayParts.isEmpty() ||
                        filter.dayParts.any { isDayPartAppropriate(it, lesson.startTime) }

                // Free keeps lessons with pay false and Commercial keeps those with pay true.
                val appropriateByFeeFree = when (filter.feeFree) {
                    FeeFree.All -> true
                    FeeFree.Free -> !lesson.pay
                    FeeFree.Commercial -> lesson.pay
                }

                // Case-insensitive substring match; an empty name matches every lesson.
                val appropriateByLessonName =
                    filter.name.isEmpty() || lesson.name.toLowerCase().contains(filter.name.toLowerCase())

                // lessonNames is looked up by the lesson's tabId; a tab with no entry passes,
                // otherwise indexOf(lesson.name) must be non-negative.
                val appropriateByLessonNameSurgut = filter.lessonNames.isEmpty() ||
                        filter.lessonNames[lesson.tabId] == null ||
                        (filter.lessonNames[lesson.tabId]?.indexOf(lesson.name) ?: -1) >= 0

                val appropriateByBranch = filter.branchIds.isEmpty() ||
                        filter.branchIds.contains(lesson.tabId)

                // Without a branch matching the lesson, only an empty branch list lets it through
                val appropriateByLessonNameInBranch =
                        filter.branches.firstOrNull { it.id == lesson.tabId }?.lessons?.any { it == lesson.name }
                                ?: filter.branches.isEmpty()


                // A lesson is kept only when all seven checks pass.
                if (appropriateBaseDayPart && appropriateDayParts &&
                    appropriateByFeeFree && appropriateByLessonNameSurgut
                    && appropriateByLessonName && appropriateByBranch && appropriateByLessonNameInBranch
                ) {
                    tempLessonsList.add(lesson)
                }
            }
            tempLessonsList

        } else {
            listOf()
        }
    }
}
