package bramerex.ru.fitnesskit.modules.training_history.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.training_history.model.entity.Training
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractor
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractorOutput
import bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryView
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

class TrainingHistoryPresenterImpl(interactor: TrainingHistoryInteractor)
    : BasePresenter<TrainingHistoryView, TrainingHistoryInteractor>(interactor), TrainingHistoryPresenter, TrainingHistoryInteractorOutput {

    override fun requestData() {
        interactor.requestTrainingHistory()
    }

    /**
     * Newest day first; each day gets a header with its lessons below it.
     */
    override fun trainingHistoryReceived(trainings: List<Training>) {
        val data = mutableListOf<Any>()
        trainings.sortedWith(compareByDescending<Training> { it.date }.thenBy { it.startTime })
            .groupBy { it.date }
            .forEach { (date, lessons) ->
                data.add(HeaderItem(MonthNameAndDateFormatter.format(date)))
                lessons.forEach {
                    data.add(TrainingItem(it.name, "${it.startTime} – ${it.endTime}", it.coach.orEmpty()))
                    data.add(FullDividerItem())
                }
            }
        view?.showTrainingHistory(data)
    }

    override fun error() {
        view?.showCommonErrorMessage()
    }
}
