/*
 * Shows a filter screen as one RecyclerView fed by a mixed list of row objects that the presenter
 * supplies through showFilterData. A LastAdapter maps each row class to a layout. Selector rows,
 * flow rows of branch lessons and branch title rows send user taps back to the presenter as
 * indexes or strings. The fragment and the adapter share the list by reference, so it is changed
 * in place and then followed by notifyDataSetChanged. The adapter is attached to the view only in
 * initViewsKotlin, and the apply and reset buttons also pass their clicks to the presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentRecyclerViewBinding
import bramerex.ru.fitnesskit.databinding.SurgutComponentSelectorViewBinding
import bramerex.ru.fitnesskit.databinding.SurgutComponentTitlePlusBinding
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.FilterAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.FilterPresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.BranchTitlePlusItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.CostSelectorItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.FlowRecyclerItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.TimeSelectorItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.TrainersTitlePlusItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view.adapter.FlowItemsAdapter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.ui.SpacesItemDecoration
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.surgut.TitleItem
import bramerex.ru.fitnesskit.ui.components.views.surgut.SelectorView
import bramerex.ru.fitnesskit.ui.flowlayoutmanager.Alignment
import bramerex.ru.fitnesskit.ui.flowlayoutmanager.FlowLayoutManager
import bramerex.ru.fitnesskit.util.UIUtils

class FilterFragment : BaseFragment<FilterPresenter>(), FilterView {

    /**
     * Listeners are fields, so every bound selector row reuses one instance, and presenter is read
     * when a click happens rather than when the listener is built.
     */
    val timeSelectorListener = object : SelectorView.ClickListener {
        override fun clicked(index: Int) {
            presenter.timeClicked(index)
        }
    }

    val costSelectorListener = object : SelectorView.ClickListener {
        override fun clicked(index: Int) {
            presenter.costClicked(index)
        }
    }

    val branchLessonItemClickListener = object : FlowItemsAdapter.ClickListener {
        override fun clicked(group: String, title: String) {
            presenter.branchLessonClicked(group, title)
        }
    }

    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned; reassigning it would leave the adapter showing the old rows.
     */
    private var list: MutableList<Any> = arrayListOf()
    private var listTabs: List<TabData> = arrayListOf()

    /**
     * Each map ties a row class to a layout bound through BR.item; TimeSelectorItem and
     * CostSelectorItem share one layout and differ only in which listener their onBind passes to
     * the SelectorView.
     */
    private var adapter =
        LastAdapter(
            list, BR.item
        )
            .map<EmptySpaceItem>(R.layout.component_empty_space)
            .map<TitleItem>(R.layout.surgut_component_title)
            .map<TimeSelectorItem, SurgutComponentSelectorViewBinding>(
                R.layout.surgut_component_selector_view
            ) {
                onBind {
                    // A holder whose binding has no item yet is skipped rather than initialized.
                    val item = it.binding.item ?: return@onBind
                    val selectorView = it.binding.selectorView
                    selectorView.initialize(item, timeSelectorListener)
                }
            }
            .map<CostSelectorItem, SurgutComponentSelectorViewBinding>(
                R.layout.surgut_component_selector_view
            ) {
                onBind {
                    val item = it.binding.item ?: return@onBind
                    val selectorView = it.binding.selectorView
                    selectorView.initialize(item, costSelectorListener)
                }
            }
            .map<FlowRecyclerItem, ComponentRecyclerViewBinding>(R.layout.component_recycler_view) {
                onCreate {
                    // onCreate runs before any row is bound and before the holder has a position,
                    // so the backing list is searched for a row of this type and checked, since the
                    // holder's binding has no item yet.
                    val item = list.firstOrNull { row -> row is FlowRecyclerItem }
                    if (item is FlowRecyclerItem) {
                        // The layout manager and spacing are set once per created holder, so
                        // rebinding a recycled holder does not stack extra decorations.
                        val flowLayoutManager = FlowLayoutManager().setAlignment(Alignment.LEFT)
                        flowLayoutManager.setAutoMeasureEnabled(true)
                        it.binding.recyclerView.layoutManager = flowLayoutManager
                        // The 8 dp gap between flow items is converted to pixels by UIUtils before
                        // it goes into the decoration.
                        val spacePx = UIUtils.convertDpToPixel(8f).toInt()
                        it.binding.recyclerView.addItemDecoration(
                            SpacesItemDecoration(spacePx)
                        )
                    }
                }
                onBind {
                    // The row is looked up in the fragment's list by adapter position; if the row
                    // at that position is not a FlowRecyclerItem, binding stops.
                    val item = list[it.adapterPosition] as? FlowRecyclerItem ?: return@onBind
                    // A new inner adapter is built on every bind from a mutable copy of the row's
                    // items, so edits inside it do not reach the row's own list.
                    val flowItemsAdapter =
                        FlowItemsAdapter(item.branchName, item.items.toMutableList(), branchLessonItemClickListener)
                    it.binding.recyclerView.adapter = flowItemsAdapter
                }
            }
            .map<EmptySpaceItem>(R.layout.component_empty_space)
            .map<TitleItem>(R.layout.surgut_component_title)
            .map<EmptySpaceItem>(R.layout.component_empty_space)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<BranchTitlePlusItem, SurgutComponentTitlePlusBinding>(
                R.layout.surgut_component_title_plus
            ) {
                onClick {
                    // Taps are ignored when no item is bound or its text is null; otherwise the
                    // text is passed on as the branch name.
                    val item = it.binding.item ?: return@onClick
                    val branchName = item.getText() ?: return@onClick
                    presenter.branchClicked(branchName)
                }
            }
            .map<TrainersTitlePlusItem>(
                R.layout.surgut_component_title_plus
            )

    override fun initPresenter() {
        FilterAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun showFilterData(branch: List<Any>) {
        // Calling clear and then addAll keeps the list object the adapter holds;
        // notifyDataSetChanged redraws every row because no diff is computed.
        list.clear()
        list.addAll(branch)
        adapter.notifyDataSetChanged()
    }

    override fun showTabs(tabs: List<TabData>) {
        listTabs = tabs
    }

    override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.shedule_timetable_filte2_title_filter))
        showToolbarBackButton(true)
        // requireView throws if the fragment's view does not exist yet, so these lookups depend on
        // running after the view is created.
        adapter.into(requireView().findViewById(R.id.recyclerView2))
        requireView().findViewById<Button>(R.id.applyBtn).setOnClickListener {
            presenter.applyClicked()
        }
        requireView().findViewById<Button>(R.id.throwOffBtn).setOnClickListener {
            presenter.resetClicked()
        }
    }

    override fun getLayoutResource() = R.layout.timetable_filter2_fragment
}
