/*
 * Personal-training screen actions: loading data and a coach's busy times for a date, choosing
 * service, date and time, submitting, and opening chat.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter

interface PersonalTrainingPresenter {
    fun requestData()
    fun requestCoachBusyTime(coachId: String, date: String)
    fun servicesPickerClicked()
    fun serviceSelected(service: String)
    fun dateClicked()
    fun timeClicked()
    fun submitClicked()
    fun navigateToChatClicked()
}
