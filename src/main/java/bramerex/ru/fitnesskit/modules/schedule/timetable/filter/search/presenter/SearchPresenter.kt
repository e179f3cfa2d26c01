/*
 * Declares the search screen's handlers: select all, item click, text search, data request, apply
 * and reset.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter

interface SearchPresenter {
    fun selectAllClicked()
    fun itemClicked(text: String)
    fun search(value: String)
    fun requestData()
    fun applyClicked()
    fun resetClicked()
}
