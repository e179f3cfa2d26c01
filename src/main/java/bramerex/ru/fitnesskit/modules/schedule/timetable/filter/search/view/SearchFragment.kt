/*
 * Shows a searchable list of checkbox items for filtering one branch's lessons. The presenter
 * holds the filter state and makes every decision. The fragment builds the presenter through
 * SearchAssembler, using the branch string from its arguments. It forwards button clicks, query
 * text and checkbox taps to the presenter, and draws whatever list the presenter sends back
 * through showData.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.view

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import kotlinx.android.synthetic.main.search_filter_fragment.*
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentCheckboxBinding
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.SearchAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.presenter.SearchPresenter
import bramerex.ru.fitnesskit.ui.components.items.CheckBoxItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.surgut.TitleItem

class SearchFragment : BaseFragment<SearchPresenter>(), SearchView {

    /**
     * The adapter is bound to this list instance, so showData changes its contents in place
     * instead of assigning a new list.
     */
    private val list = mutableListOf<Any>()
    /**
     * Each item class is mapped to its own layout, and only checkbox rows get a click handler.
     */
    private val adapter =
            LastAdapter(list, BR.item)
                .map<EmptySpaceItem>(R.layout.component_empty_space)
                .map<TitleItem>(R.layout.surgut_component_title)
                .map<CheckBoxItem, ComponentCheckboxBinding>(R.layout.component_checkbox) {
                    onClick {
                        // The bound item's text is what identifies the tapped checkbox to the
                        // presenter. If the item or its text is null, the tap is ignored.
                        it.binding.item?.getText()?.let {
                            presenter.itemClicked(it)
                        }
                    }
                }

    override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        // This needs the inflated views, so it runs after super.initViewsKotlin.
        adapter.into(recyclerView)

        applyButton.setOnClickListener { presenter.applyClicked() }

        resetButton.setOnClickListener {
            presenter.resetClicked()
            // The presenter is reset first, then the visible query is cleared with submit set to
            // false.
            searchView.setQuery("", false)
        }

        selectAllButton.setOnClickListener { presenter.selectAllClicked() }

        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is ignored. Returning true marks the submit as handled.
                query?.let { presenter.search(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change sends the full current text, so the list filters as the user
                // types.
                newText?.let { presenter.search(it) }
                return true
            }
        })
    }

    override fun showData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun requestData() = presenter.requestData()


    /**
     * The presenter is bound to this view and to the branch taken from the arguments.
     */
    override fun initPresenter() = SearchAssembler().assembleBranchLessons(this, getBranch())

    override fun getLayoutResource() = R.layout.search_filter_fragment

    /**
     * If the arguments or the key are missing, this gives an empty string.
     */
    private fun getBranch(): String = arguments?.getString(BRANCH_ARG) ?: ""

    companion object {
        private const val BRANCH_ARG = "BRANCH_ARG"

        /**
         * The branch travels in the arguments Bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(branch: String) = SearchFragment().apply {
            arguments = Bundle().apply {
                putString(BRANCH_ARG, branch)
            }
        }
    }
}
