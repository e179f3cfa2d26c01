/*
 * Builds the freeze screen's object graph for a fragment. The database from the app components
 * feeds the interactor, and the presenter takes that interactor and a resources provider. The
 * presenter and the view are then linked in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2InteractorImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.presenter.Freeze2PresenterImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.router.Freeze2RouterImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2Fragment

class Freeze2Assembler {

    fun assemble(view: Freeze2Fragment) {
        // Nothing is wired while the fragment has no context, so the presenter stays unset in that
        // case.
        view.context?.let {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            val freeze2Interactor = Freeze2InteractorImpl(db)
            val resourcesProviderImpl = ResourcesProviderImpl(it)
            val freezePresenter = Freeze2PresenterImpl(freeze2Interactor, resourcesProviderImpl)
            freezePresenter.view = view
            freeze2Interactor.output = freezePresenter
            Freeze2RouterImpl(view)
            view.presenter = freezePresenter
        }
    }
}
