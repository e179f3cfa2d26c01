package bramerex.ru.fitnesskit.modules.training_history.model.interactor

import bramerex.ru.fitnesskit.modules.training_history.model.entity.Training

interface TrainingHistoryInteractorOutput {

    fun trainingHistoryReceived(trainings: List<Training>)

    fun error()
}
