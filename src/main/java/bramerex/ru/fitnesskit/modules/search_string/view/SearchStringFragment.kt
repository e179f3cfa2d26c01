/*
 * Screen for choosing a lesson name from search results, starting from a value passed in the
 * arguments. Every text change is debounced and sent to the presenter. Results come back through
 * showData into the adapter's list, and row clicks go to the presenter. The text subscription is
 * created in initViewsKotlin and disposed in onDestroyView.
 */
package bramerex.ru.fitnesskit.modules.search_string.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.LastAdapter
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.search_fragment.view.*

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentFoundItemBinding
import bramerex.ru.fitnesskit.modules.search_string.SearchStringAssembler
import bramerex.ru.fitnesskit.modules.search_string.presenter.SearchStringPresenter
import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

/**
 * Поиск определенной строки
 */
class SearchStringFragment() : BaseFragment<SearchStringPresenter>(), SearchStringView {

    companion object {
        private const val VALUE_ARGUMENT = "VALUE_ARGUMENT"

        /**
         * The value is read back by getInitialValue and used as the starting text of the field.
         */
        fun newInstance(
            value: String
        ): SearchStringFragment =
            SearchStringFragment().apply {
                arguments = Bundle().apply {
                    putString(VALUE_ARGUMENT, value)
                }
            }
    }

    override fun initPresenter() {
        SearchStringAssembler().assemble(this@SearchStringFragment)
    }

    private var list: MutableList<Any> = mutableListOf()

    private var textSubscription: Disposable? = null

    /**
     * The adapter must come after list, since it captures that instance when the fragment is
     * constructed.
     */
    private var adapter: LastAdapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<FoundItem, ComponentFoundItemBinding>(R.layout.component_found_item) {
            onCreate {
                binding.itemClickView.setOnClickListener {
                    presenter.onClickSelectItem(binding.item as FoundItem)
                }
            }
        }

    override fun requestData() {
        //Данные запрашиваются при вводе текста
    }

    /**
     * The list is cleared and refilled in place, so the adapter's reference stays valid.
     */
    override fun showData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * This is an empty string when there are no arguments or the key is absent.
     */
    private fun getInitialValue(): String = arguments?.getString(VALUE_ARGUMENT) ?: ""

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.search_string_title_choose_name_for_lesson))
        // The text is set before subscribing. Because textChanges emits the current text on
        // subscribe, the preset value triggers a request after 500 ms. There is no length filter
        // here, so a single character is also sent.
        requireView().searchEditText.editText.setText(getInitialValue())
        requireView().searchEditText.editText.hint =
            getString(R.string.search_string_input_name_for_lesson)

        textSubscription = requireView().searchEditText.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This reads the field's text at emission time instead of the emitted value; after
                // the debounce both are the latest text.
                presenter.requestData(requireView().searchEditText.editText.text.toString())
            }

        adapter.into(requireView().searchRecyclerView)
    }

    /**
     * Disposing before the view is torn down stops a pending debounced event from calling
     * requireView on a destroyed view.
     */
    override fun onDestroyView() {
        textSubscription?.dispose()
        textSubscription = null
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int = R.layout.search_fragment

}
