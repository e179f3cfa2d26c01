/*
 * Wires the string search screen by giving the fragment a presenter bound to that fragment and to
 * the single shared flow storage.
 */
package bramerex.ru.fitnesskit.modules.search_string

import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.modules.search_string.presenter.SearchStringPresenterImpl
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment

class SearchStringAssembler {

    fun assemble(view: SearchStringFragment) {
        // Because the storage is shared, the presenter filters values written elsewhere, and the
        // title it stores can be read back there.
        view.presenter = SearchStringPresenterImpl(view, SearchStringFlowStorage.instance)
    }
}
