/*
 * Screen actions: loading lessons by day offset, and opening the filter or club selection.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

interface TimeTablePresenter {

    fun requestLessons(day: Int = 0)

    fun filterClicked()

    fun selectClubClicked()
}
