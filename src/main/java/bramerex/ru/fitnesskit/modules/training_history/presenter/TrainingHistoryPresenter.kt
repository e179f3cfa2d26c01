package bramerex.ru.fitnesskit.modules.training_history.presenter

interface TrainingHistoryPresenter {

    fun requestData()
}
