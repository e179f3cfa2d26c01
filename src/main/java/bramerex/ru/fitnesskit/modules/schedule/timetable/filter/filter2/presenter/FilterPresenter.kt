/*
 * Lists the user actions and data requests the filter screen forwards to its presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter

interface FilterPresenter {

    fun timeClicked(index: Int)
    fun costClicked(index: Int)
    fun applyClicked()
    fun resetClicked()
    fun requestData()
    fun branchClicked(branch: String)
    fun branchLessonClicked(group: String, title: String)

}
