/*
 * Screen for finding a client by name or phone number. Typed text is filtered and debounced, then
 * sent to the presenter as a Value. The presenter returns results through showFoundClientsData,
 * which refills the list the LastAdapter draws from. Row clicks go back to the presenter.
 * initPresenter takes a SearchClientFlowStorage from the arguments, or the shared one, and passes
 * it with this fragment to SearchClientAssembler.
 */
package bramerex.ru.fitnesskit.modules.search_client.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.LastAdapter
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.search_client_fragment.view.*

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentFoundClientItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemBinding
import bramerex.ru.fitnesskit.modules.search_client.SearchClientAssembler
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.modules.search_client.presenter.SearchClientPresenter
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem

/**
 * Поиск имени или телефона клиента
 */
class SearchClientFragment() : BaseFragment<SearchClientPresenter>(), SearchClientView {

    companion object {
        private const val FLOW_STORAGE_ARGUMENT = "FLOW_STORAGE_ARGUMENT"

        /**
         * The storage is put in the arguments Bundle as a Parcelable, so Android keeps it when the
         * fragment is recreated and initPresenter reads it back under the same key.
         */
        fun newInstance(
            flowStorage: SearchClientFlowStorage
        ): SearchClientFragment =
            SearchClientFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(FLOW_STORAGE_ARGUMENT, flowStorage)
                }
            }
    }

    override fun initPresenter() {
        // If there are no arguments or the entry has another type, the safe cast gives null and
        // the shared getInstance() storage is used.
        val flowStorage: SearchClientFlowStorage = (
            arguments?.get(FLOW_STORAGE_ARGUMENT) as? SearchClientFlowStorage
                ?: SearchClientFlowStorage.getInstance()
            )
        SearchClientAssembler().assemble(this@SearchClientFragment, flowStorage)
    }

    /**
     * Список клиентов
     *
     */
    private var list: MutableList<Any> = mutableListOf()

    /**
     * The adapter keeps a reference to list, so list must be declared above it: initializers run
     * in declaration order. Each item class is mapped to its own row layout and bound through
     * BR.item.
     */
    private var adapter: LastAdapter = LastAdapter(list, BR.item)
        .map<HeaderItem, ComponentHeaderItemBinding>(R.layout.component_header_item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<FoundClientItem, ComponentFoundClientItemBinding>(R.layout.component_found_client_item) {
            // The listener is set once per created holder, but it reads binding.item at click
            // time, so a recycled row reports the item it currently shows.
            onCreate {
                binding.itemClickView.setOnClickListener {
                    presenter.onClickSelectItem(binding.item as FoundClientItem)
                }
            }
        }

    override fun requestData() {
        //Данные запрашиваются при вводе текста
    }

    override fun showFoundClientsData(
        data: List<Any>
    ) {
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // instance; notifyDataSetChanged then redraws every row.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.search_client_title_add_client))
        adapter.into(requireView().searchClientRecyclerView)
    }

    override fun getLayoutResource(): Int = R.layout.search_client_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().searchClientEditText.editText.hint =
            getString(R.string.search_client_hint_input_name_or_phone)

        // textChanges emits the current text on subscribe, so an empty first query reaches the
        // presenter. The filter passes a lone "+", empty text, or two or more characters: "a" is
        // dropped, while "ab" and a cleared field pass. Debounce sends only the last value after
        // 500 ms of quiet, and the result is switched to the main thread before the presenter is
        // called.
        requireView().searchClientEditText.editText.textChanges()
            .filter { charSequence ->
                when (charSequence.toString()) {
                    "+" -> true
                    else -> (charSequence.length >= 2 || charSequence.isEmpty())
                }
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.requestData(Value(it.toString()))
            }
    }
}
