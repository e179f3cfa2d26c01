/*
 * Contract the search presenter uses to push a new item list to the screen.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.view

import bramerex.ru.fitnesskit.base.BaseView

interface SearchView : BaseView {
    fun showData(data: List<Any>)
}
