/*
 * Declares what a presenter can push to the filter screen: a full replacement of its rows, and tab
 * data.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

interface FilterView : BaseView {
    fun showFilterData(branch: List<Any>)
    fun showTabs(tabs: List<TabData>)
}
