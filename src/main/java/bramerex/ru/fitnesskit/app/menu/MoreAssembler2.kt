/*
 * Builds the same side-menu wiring as MoreAssembler, but for a MoreFragment2. It uses the app's
 * DB, an interactor and a presenter linked both ways.
 */
package bramerex.ru.fitnesskit.app.menu

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractorImpl
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenterImpl
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment2
import bramerex.ru.fitnesskit.db.DB

class MoreAssembler2 {

    fun assemble(view: MoreFragment2) {

        val db: DB = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = SideMenuInteractorImpl(db)
        val presenter = SideMenuPresenterImpl(interactor)
        interactor.setOutput(presenter)
        presenter.setView(view)
        presenter.setNavigator(view.fragmentNavigator)

        // The fragment receives the presenter last, once the presenter already holds the view and
        // the navigator.
        view.setPresenter(presenter)
    }
}
