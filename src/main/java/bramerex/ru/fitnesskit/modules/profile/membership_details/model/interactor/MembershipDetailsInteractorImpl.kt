/*
 * Loads membership details from the remote API with RxJava, either one by id or a batch for a list
 * of ids, and passes the results to interactorOutput. Each request subscribes on a new thread and
 * is observed on the Android main thread.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.IdBody
import bramerex.ru.fitnesskit.network.ServiceFactory

class MembershipDetailsInteractorImpl(db: DB)
    : BaseInteractor<MembershipDetailsInteractorOutput>(db), MembershipDetailsInteractor {

    /**
     * Fetches one detail off the main thread and delivers it on the main thread; errors go to
     * ErrorHandler and then to the output's requestFailed.
     */
    override fun requestMembershipDetail(id: String) {
        val observable = ServiceFactory.getMembershipDetailApiService().getMembershipDetail(IdBody(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        // Each item the API observable emits is passed on separately through receiveData.
        observable.subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.requestFailed()
                },
                onNext = { interactorOutput.receiveData(it) }
        )
    }

    override fun requestMemberships(ids: List<String>) {
        // Splits the ids into single emissions, sends one request per id, and gathers the
        // responses into one list. flatMap merges them in completion order, so the list need not
        // follow the order of ids; an empty ids list yields an empty list.
        val observable = Observable.just(ids)
                .flatMapIterable { it }
                .flatMap { ServiceFactory.getMembershipDetailApiService().getMembershipDetail(IdBody(it)).map { it } }
                .toList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        // A single failed request ends the whole batch in onError, so no partial list reaches
        // receiveData.
        observable.subscribeBy(
                onError = { ErrorHandler().handle(it) },
                onSuccess = { interactorOutput.receiveData(it) }
        )
    }
}
