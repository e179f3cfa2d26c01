/*
 * Wires the debts screen by building the interactor over the app database, the router over the
 * fragment, a resources provider and a mapper, then joining them through one presenter. The
 * presenter takes the fragment as its view and becomes the interactor's output, so results flow
 * from interactor to presenter to fragment.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtDataMapperImpl
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment

class DebtsAssembler {
    fun assemble(view: DebtsFragment) {
        // With no context the fragment is detached, so nothing is wired and no presenter is set.
        view.context?.let { context ->
            val db = FitnessKitApp.components(context).appComponent().db()
            val interactor = DebtsInteractorImpl(db)
            val router = DebtsRouterImpl(view)
            val resourcesProvider = ResourcesProviderImpl(context)
            val dataMapper = DebtDataMapperImpl()
            DebtsPresenterImpl(interactor, dataMapper, router, resourcesProvider).also { presenter ->
                presenter.setView(view)
                interactor.output = presenter
                view.setPresenter(presenter)
            }
        }
    }
}
