/*
 * Posts the form to the backend and reports formSent or error to its output on the main thread.
 */
package bramerex.ru.fitnesskit.modules.form.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.form.model.entity.FormData
import bramerex.ru.fitnesskit.network.ServiceFactory

class FormInteractorImpl(db: DB) : BaseInteractor<FormInteractorOutput>(db), FormInteractor {

    override fun sendForm(name: String, phone: String) {
        // The club id is the selected club's at send time. The request runs on a new thread; any
        // reply body counts as sent, while a failure is handled and then reported as error.
        ServiceFactory.getAdminEmailsWebDataStore()
            .sendForm(FormData(name, phone, db.getSelectedClub().club.id))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.error()
                },
                onNext = { interactorOutput.formSent() }
            )
    }
}
