/*
 * Declares starting a client search for a value, with no return value.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.interactor

import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value

interface SearchClientInteractor {

    fun searchClients(value: Value)
}
