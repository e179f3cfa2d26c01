/*
 * Declares the click handlers and the initial data request that the lesson-description screen
 * forwards to its presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter

interface LessonDescriptionPresenter {
    fun coachItemClicked()

    fun subscribeClicked()
    fun errorClicked()
    fun buyClicked()
    fun writeToChatClicked()
    fun cancelClicked()

    fun shareClicked()
    fun requestData()
}
