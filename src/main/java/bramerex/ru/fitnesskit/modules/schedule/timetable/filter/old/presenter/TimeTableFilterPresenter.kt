/*
 * Declares the filter screen's handlers for view creation, data requests, branch selection, and
 * the apply, clear, trainers and lesson name actions.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter

import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

interface TimeTableFilterPresenter {
    fun buttonApplyFilterClicked()
    fun trainersClicked()
    fun branchSelected(item: TitleCheckboxItem)
    fun clearButtonClicked()
    fun lessonNameClicked()
    fun viewCreated()
    fun requestData()
}
