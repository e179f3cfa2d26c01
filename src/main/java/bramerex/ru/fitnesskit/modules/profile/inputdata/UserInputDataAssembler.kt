/*
 * Wires up the input-data module for a given fragment. It takes the database and user manager from
 * the app component, then builds the interactor, router and presenter. Finally it links them so
 * that interactor results reach the presenter and then the view.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserInputDataPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.router.UserInputDataRouterImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment

class UserInputDataAssembler {
    fun assemble(view: UserInputDataFragment) {
        val context = view.context
        // Without an attached context nothing is built, and the view's presenter stays unassigned.
        if (context != null) {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            val userManager = FitnessKitApp.components(view.context).appComponent().userManager()
            val interactor = UserInputDataInteractorImpl(db, userManager)
            val router = UserInputDataRouterImpl(view)
            val resourcesProvider = ResourcesProviderImpl(context)

            val presenter = UserInputDataPresenterImpl(interactor, router, resourcesProvider)
            // The presenter needs both links here: a view to update and the interactor's callbacks
            // routed to it.
            presenter.view = view
            interactor.output = presenter
            view.presenter = presenter
        }
    }
}
