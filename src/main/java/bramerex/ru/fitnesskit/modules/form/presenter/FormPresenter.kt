/*
 * Form presenter contract on BasePresenter; the form view calls sendForm once submit passes its
 * checks.
 */
package bramerex.ru.fitnesskit.modules.form.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor
import bramerex.ru.fitnesskit.modules.form.view.FormView

abstract class FormPresenter(interactor: FormInteractor) : BasePresenter<FormView, FormInteractor>(interactor) {

    abstract fun sendForm(name: String, phone: String)
}
