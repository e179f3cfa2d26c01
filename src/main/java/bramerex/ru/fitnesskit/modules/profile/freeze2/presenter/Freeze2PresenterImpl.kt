/*
 * Turns the freeze button press into a count-based freeze request and maps the interactor's result
 * to view feedback. Success shows a toast and then navigates back; failure shows a generic error
 * message.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2Interactor
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2InteractorOutput
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2View

class Freeze2PresenterImpl(interactor: Freeze2Interactor, private val resourcesProvider: ResourcesProviderImpl) :
    BasePresenter<Freeze2View, Freeze2Interactor>(interactor), Freeze2Presenter, Freeze2InteractorOutput {

    override fun freezePressed() {
        // The membership id and day count are read from the view at press time, so the picker's
        // current value is what gets sent.
        interactor.freeze(view.getMembershipId(), view.getFreezeCount())
    }

    override fun successFreeze() {
        view?.showToast(resourcesProvider.getString(R.string.profile_freeze2_toast_succesfull_freeze))
        view?.back()
    }

    override fun errorFreeze() {
        view?.showCommonErrorMessage()
    }
}
