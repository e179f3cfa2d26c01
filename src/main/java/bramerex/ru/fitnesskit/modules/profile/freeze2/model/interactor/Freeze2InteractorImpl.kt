/*
 * Sends membership freeze requests to the freeze API service and reports each outcome to the
 * interactor output. One overload freezes by a day count and the other by a date range. Both run
 * the request off the main thread and deliver success or error back on the main thread.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity.FreezeBody
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity.FreezeBody2
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateFormatterJson
import java.util.Date

class Freeze2InteractorImpl(db: DB) : BaseInteractor<Freeze2InteractorOutput>(db), Freeze2Interactor {

    override fun freeze(membershipId: String, count: Int) {
        val freezeBody = FreezeBody(membershipId, count)
        ServiceFactory.getFreezeApiService().freezeMembership(freezeBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                ErrorHandler().handle(it)
                interactorOutput.errorFreeze()
            }, onNext = {
                interactorOutput.successFreeze()
            })

    }

    override fun freeze(membershipId: String, startDate: Date, endDate: Date) {
        val startRangeStr = DateFormatterJson.format(startDate)
        val endRangeStr = DateFormatterJson.format(endDate)
        // Both dates are formatted with DateFormatterJson, so the server receives start and end in
        // the same format. Start is not checked against end here.
        val freeze2Body = FreezeBody2(id = membershipId, start_date = startRangeStr, end_date = endRangeStr)

        ServiceFactory.getFreezeApiService().freeze2(freeze2Body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                ErrorHandler().handle(it)
                interactorOutput.errorFreeze()
            }, onNext = {
                interactorOutput.successFreeze()
            })
    }
}
