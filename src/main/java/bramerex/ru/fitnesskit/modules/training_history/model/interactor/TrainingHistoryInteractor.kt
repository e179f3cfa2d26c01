/*
 * Model contract with a single request for the training history.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.interactor

interface TrainingHistoryInteractor {

    fun requestTrainingHistory()
}
