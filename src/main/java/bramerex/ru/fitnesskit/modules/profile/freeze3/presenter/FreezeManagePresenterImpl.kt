/*
 * Handles the freeze action for one membership. A click shows progress and asks the interactor to
 * freeze the membership between two dates. The interactor answers through successFreeze or
 * errorFreeze, which hide progress. On success the view shows an alert and is then told the
 * membership is frozen; on error it shows the common error message.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.presenter

import java.util.Date

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2Interactor
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2InteractorOutput
import bramerex.ru.fitnesskit.modules.profile.freeze3.view.FreezeManagerView

class FreezeManagePresenterImpl(interactor: Freeze2Interactor,
                                private val resourcesProvider: ResourcesProviderImpl) :
    BasePresenter<FreezeManagerView, Freeze2Interactor>(interactor),
    FreezeManagePresenter,
    Freeze2InteractorOutput {

    override fun freezeClicked(membershipId: String, startDate: Date, endDate: Date) {
        // Progress is shown before the request so that either callback can hide it.
        view.showProgressBar()
        interactor.freeze(membershipId, startDate, endDate)
    }

    override fun successFreeze() {
        // The callbacks use safe calls, so they leave the view alone if it is null when the result
        // arrives.
        view?.hideProgressBar()
        view?.showAlert("", resourcesProvider.getString(R.string.profile_freeze2_freeze_succes))
        // freezed is called after the success alert, so the view reacts only to a completed
        // freeze.
        view?.freezed()
    }

    override fun errorFreeze() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
