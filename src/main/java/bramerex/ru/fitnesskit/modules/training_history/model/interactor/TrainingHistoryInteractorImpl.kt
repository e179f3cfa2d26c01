/*
 * Fetches the training history on a new thread and hands the list to the output on the main
 * thread. On failure the error handler runs, and then the output's error callback is called.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory

class TrainingHistoryInteractorImpl(db: DB) : BaseInteractor<TrainingHistoryInteractorOutput>(db), TrainingHistoryInteractor {

    /**
     * Each emitted list is passed on unchanged. Nothing is cached in the database, so every call
     * makes a new request.
     */
    override fun requestTrainingHistory() {
        ServiceFactory.getTrainingHistoryApiService()
            .getTrainingHistory()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.error()
                },
                onNext = { interactorOutput.trainingHistoryReceived(it) }
            )
    }
}
