/*
 * Wires the side menu for a MoreFragment. A presenter is built over an interactor backed by the
 * app's DB, and the interactor, presenter, fragment and the fragment's navigator are linked to one
 * another.
 */
package bramerex.ru.fitnesskit.app.menu

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractorImpl
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenterImpl
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment
import bramerex.ru.fitnesskit.db.DB

class MoreAssembler {

    fun assemble(view: MoreFragment) {

        val db: DB = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = SideMenuInteractorImpl(db)
        val presenter: SideMenuPresenterImpl = SideMenuPresenterImpl(interactor)
        // The presenter takes the interactor in its constructor, so the interactor gets the
        // presenter as output only afterwards.
        interactor.setOutput(presenter)
        presenter.setView(view)
        presenter.setNavigator(view.fragmentNavigator)

        view.setPresenter(presenter)
    }
}
