/*
 * Lists the personal-training requests, none of which return anything. Results reach the output
 * registered through the implementation's setOutput instead of coming back to the caller.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

interface PersonalTrainingInteractor {

    fun requestAvailableTrainers(service: Service, date: String, time: String)
    fun requestAllServices()
    fun requestCoachBusyTime(coachId: String, date: String)
    fun requestCoachServices(coachId: String)
    fun applyForPersonalLesson(serviceId: String, coachId: String, dateTime: String)

}
