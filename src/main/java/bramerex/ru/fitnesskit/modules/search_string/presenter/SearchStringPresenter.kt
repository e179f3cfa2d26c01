/*
 * Presenter contract of the string search: filter the choices by the typed text, and accept a
 * picked item.
 */
package bramerex.ru.fitnesskit.modules.search_string.presenter

import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem

interface SearchStringPresenter {

    fun requestData(text: String)

    fun onClickSelectItem(item: FoundItem)
}
