/*
 * Wires the client search screen. It builds the interactor on the app DB and a presenter around
 * the given flow storage, then links interactor, presenter and view to each other. assemble needs
 * the fragment attached, because requireContext throws otherwise.
 */
package bramerex.ru.fitnesskit.modules.search_client

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.modules.search_client.model.interactor.SearchClientInteractorImpl
import bramerex.ru.fitnesskit.modules.search_client.presenter.SearchClientPresenterImpl
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientFragment

class SearchClientAssembler {

    fun assemble(view: SearchClientFragment, flowStorage: SearchClientFlowStorage) {
        val db = FitnessKitApp.components(view.requireContext()).appComponent().db()
        val interactor = SearchClientInteractorImpl(db)
        val presenter = SearchClientPresenterImpl(interactor, flowStorage, ResourcesProviderImpl(view.requireContext()))
        // The interactor's output is set here, before the view holds a presenter, so search
        // results always have a receiver.
        interactor.output = presenter
        presenter.view = view
        view.presenter = presenter
    }
}
