/*
 * Builds the freeze-management screen's objects and wires them together. When the fragment has a
 * context, it creates a resource provider, an interactor over the app database and a presenter. It
 * then links the interactor's output to the presenter, and links the presenter and the fragment to
 * each other.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2InteractorImpl
import bramerex.ru.fitnesskit.modules.profile.freeze3.presenter.FreezeManagePresenterImpl
import bramerex.ru.fitnesskit.modules.profile.freeze3.view.FreezeManageFragment

class FreezeManageAssembler {

    fun assemble(view: FreezeManageFragment) {
        val context = view.context
        // Without a context nothing is wired, so the fragment keeps no presenter.
        if (context != null) {

            val db = FitnessKitApp.components(context).appComponent().db()

            val resProvider = ResourcesProviderImpl(context)
            val interactor = Freeze2InteractorImpl(db)
            val presenter = FreezeManagePresenterImpl(interactor, resProvider)

            // The interactor reports its results through this output, so it must be set before the
            // fragment triggers a freeze.
            interactor.output = presenter
            presenter.view = view
            view.presenter = presenter
        }
    }

}
