/*
 * Fetches promotions for the club the DB holds as selected. The call runs on the IO scheduler and
 * delivers on the main thread. Each emitted list goes to the output as a mutable copy; on failure
 * the ErrorHandler runs and the output gets an empty list.
 */
package bramerex.ru.fitnesskit.modules.promotions.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Loads the selected club's promotions; an error gives an empty list.
 */
class PromotionsInteractorImpl(db: DB) : BaseInteractor<PromotionsInteractorOutput>(db), PromotionsInteractor {
    override fun requestPromotions() {
        // The selected club is read when the request starts, so a later club change needs a new
        // call.
        ServiceFactory.getPromotionsWebDataStore().getPromotions(db.getSelectedClub().club.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { interactorOutput.receivePromotionsData(it.toMutableList()) },
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.receivePromotionsData(mutableListOf())
                })
    }
}
