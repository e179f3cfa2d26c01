/*
 * Declares the search screen's two actions: searching for a value and choosing one found client.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem

interface SearchClientPresenter {

    fun requestData(value: Value)

    fun onClickSelectItem(item: FoundClientItem)
}
