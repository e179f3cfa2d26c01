/*
 * Runs a client search over the network on a new thread and hands the resulting list to the output
 * on the main thread.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.network.ServiceFactory

class SearchClientInteractorImpl(db: DB) : BaseInteractor<SearchClientInteractorOutput>(db), SearchClientInteractor {

    override fun searchClients(value: Value) {
        ServiceFactory.getClientsApi()
            .searchClients(value)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ErrorHandler().handle(it) },
                onNext = { interactorOutput.clientsFound(it) }
            )
    }
}
