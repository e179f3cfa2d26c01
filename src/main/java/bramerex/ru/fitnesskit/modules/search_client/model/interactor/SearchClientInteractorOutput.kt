/*
 * Declares the single callback that receives the clients a search returned.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.interactor

import bramerex.ru.fitnesskit.modules.search_client.model.entity.FoundClient

interface SearchClientInteractorOutput {

    fun clientsFound(clients: List<FoundClient>)
}
