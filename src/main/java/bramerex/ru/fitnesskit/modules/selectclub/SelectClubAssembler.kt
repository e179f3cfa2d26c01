/*
 * Builds the club selection module from the app's database: an interactor, a presenter with its
 * router and UI mapper, and the links between them.
 */
package bramerex.ru.fitnesskit.modules.selectclub

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractorImpl
import bramerex.ru.fitnesskit.modules.selectclub.presenter.SelectClubPresenterImpl
import bramerex.ru.fitnesskit.modules.selectclub.presenter.SelectClubUIMapper
import bramerex.ru.fitnesskit.modules.selectclub.router.SelectClubRouterImpl
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment

class SelectClubAssembler {

    fun assemble(view: SelectClubFragment) {
        val db = FitnessKitApp.components(view.requireContext()).appComponent().db()
        // The interactor gets the application context, which it uses to reach shared preferences.
        val interactor = SelectClubInteractorImpl(db, view.requireContext().applicationContext)
        val presenter = SelectClubPresenterImpl(view, interactor, SelectClubRouterImpl(view.requireActivity()), SelectClubUIMapper())
        // The output link is set before the view gets the presenter, so it is already in place
        // before the view can make any request.
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
