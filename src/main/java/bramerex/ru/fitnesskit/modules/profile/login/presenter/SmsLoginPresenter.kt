/*
 * Presenter contract for the SMS login screen. A subclass handles submitting the phone and code
 * and asking again for a code, working through an SmsLoginInteractor for an SmsLoginView.
 */
package bramerex.ru.fitnesskit.modules.profile.login.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginView

abstract class SmsLoginPresenter(interactor: SmsLoginInteractor) : BasePresenter<SmsLoginView, SmsLoginInteractor>(interactor) {

    abstract fun submitButtonTapped(phone: String, code: String)

    abstract fun repeatRequestSmsCode(phone: String)
}
