/*
 * Filters the values held in the shared storage by the typed text. When an item is picked, its
 * title is written back to the storage and the screen is left.
 */
package bramerex.ru.fitnesskit.modules.search_string.presenter

import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringView
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SearchStringPresenterImpl(
    private val view: SearchStringView,
    private val flowStorage: SearchStringFlowStorage
) : SearchStringPresenter {

    /**
     * Matching is a case-insensitive substring test against the trimmed text, so "  yo " matches
     * "Yoga". Blank text matches every value. Each match is followed by a divider, so three
     * matches produce six rows.
     */
    override fun requestData(text: String) {
        view.showData(flowStorage.values
            .filter { it.contains(text.trim(), ignoreCase = true) }
            .flatMap { listOf(FoundItem(it), FullDividerItem()) })
    }

    /**
     * The title is stored first and the screen is closed afterwards, so the value is already set
     * once the screen has gone back.
     */
    override fun onClickSelectItem(item: FoundItem) {
        flowStorage.value = item.title
        view.back()
    }
}
