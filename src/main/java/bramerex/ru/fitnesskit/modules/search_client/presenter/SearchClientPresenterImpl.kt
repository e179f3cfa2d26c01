/*
 * Presenter of the client search. It forwards each query to the interactor and turns the results
 * into a header, followed by one item and one divider per client. Choosing a client writes its id
 * into the shared flow storage and navigates back.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProvider
import bramerex.ru.fitnesskit.modules.search_client.model.entity.FoundClient
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.modules.search_client.model.interactor.SearchClientInteractor
import bramerex.ru.fitnesskit.modules.search_client.model.interactor.SearchClientInteractorOutput
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientView
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem

class SearchClientPresenterImpl(
    interactor: SearchClientInteractor,
    private val flowStorage: SearchClientFlowStorage,
    private val resourcesProvider: ResourcesProvider
) : BasePresenter<SearchClientView, SearchClientInteractor>(interactor), SearchClientPresenter, SearchClientInteractorOutput {

    override fun requestData(value: Value) {
        interactor.searchClients(value)
    }

    override fun clientsFound(clients: List<FoundClient>) {
        // The header string is formatted with the client count. For example, 3 results give one
        // header, three items and three dividers, 7 entries in all; an empty result still shows
        // the header with 0.
        val data = mutableListOf<Any>(HeaderItem(resourcesProvider.getString(R.string.search_client_found, clients.size)))
        clients.forEach {
            // The parts are joined with a space and trimmed, so a missing last name leaves no
            // trailing space and both missing give an empty name.
            data.add(FoundClientItem(it.id, "${it.name.orEmpty()} ${it.lastName.orEmpty()}".trim(), it.phone.orEmpty()))
            data.add(FullDividerItem())
        }
        // When view is null after detaching, the built list is dropped.
        view?.showFoundClientsData(data)
    }

    /**
     * The chat rooms screen, shown again after back, picks the client up from the flow storage.
     */
    override fun onClickSelectItem(item: FoundClientItem) {
        // The id is stored before back is called, so the id is already set when the previous
        // screen returns.
        flowStorage.clientId = item.id
        view?.back()
    }
}
