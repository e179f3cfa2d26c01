/*
 * Shows progress and forwards the form to the interactor; on either reply it hides progress before
 * reporting the result.
 */
package bramerex.ru.fitnesskit.modules.form.presenter

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractorOutput

class FormPresenterImpl(interactor: FormInteractor) : FormPresenter(interactor), FormInteractorOutput {

    override fun sendForm(name: String, phone: String) {
        view?.showProgressBar()
        interactor.sendForm(name, phone)
    }

    override fun formSent() {
        view?.hideProgressBar()
        view?.formSent()
    }

    /**
     * view is nullable, so replies that arrive after the view detaches do nothing.
     */
    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
