/*
 * Declares one callback telling the view that lessons loaded, with a start position.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import bramerex.ru.fitnesskit.base.BaseView

interface TimeTableView : BaseView {
    fun lessonsLoaded(startPosition: Int)
}
