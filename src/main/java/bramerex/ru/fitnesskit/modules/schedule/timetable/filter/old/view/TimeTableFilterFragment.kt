/*
 * Displays the timetable filter screen, which has a lesson-name label, two segmented radio groups
 * for DayPart and FeeFree, and a list of checkable branch rows mixed with divider rows. Every edit
 * is written to a fragment-local Filter copy. Taps on rows, the lesson name, reset and apply are
 * forwarded to the presenter. Branch data arrives through showBranches and is redrawn through
 * updateBranches. Each radio group is tied to its enum by child index and ordinal.
 * initRadioButtons writes the filter to the UI, and the change listeners write the UI back to the
 * filter and enable the apply button.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import com.github.nitrico.lastadapter.LastAdapter
import info.hoang8f.android.segmented.SegmentedGroup
import kotlinx.android.synthetic.main.timetable_filter_fragment.*
import kotlinx.android.synthetic.main.timetable_filter_fragment.view.*
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleCheckboxItemBinding
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.TimeTableFilterAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter.TimeTableFilterPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.StartMarginDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

class TimeTableFilterFragment : BaseFragment<TimeTableFilterPresenter>(), TimeTableFilterView {

    /**
     * Divider entries are dropped, so index 0 is the first branch row rather than the first row on
     * screen.
     */
    override fun getBranchItems(): List<TitleCheckboxItem> = list.filterIsInstance<TitleCheckboxItem>()
    /**
     * This must be declared before tabAdapter, whose initializer wraps this same list instance,
     * which is why showBranches refills it in place.
     */
    private val list = mutableListOf<Any>()
    private var tabAdapter =
            LastAdapter(list, BR.item)
                    .map<FullDividerItem>(R.layout.component_full_divider)
                    .map<StartMarginDividerItem>(R.layout.component_start_margin_divider_item)
                    .map<TitleCheckboxItem, ComponentTitleCheckboxItemBinding>(R.layout.component_title_checkbox_item) {
                        onBind {
                            // The checkbox needs its own listener because a tap on a clickable
                            // checkbox does not reach the row's onClick. Both paths flip the model
                            // and report it to the presenter.
                            it.binding.checkBox.setOnClickListener { _ ->
                                it.binding.item?.let { item ->
                                    item.isChecked = !item.isChecked
                                    presenter.branchSelected(item)
                                }
                            }
                        }
                        onClick {
                            it.binding.item?.let { item ->
                                item.isChecked = !item.isChecked
                                presenter.branchSelected(item)
                            }
                        }
                    }

    override fun updateBranches() {
        // Posting delays the refresh to a later main-loop message, so it does not run while the
        // RecyclerView is still inside its own layout or touch handling.
        view.tabsRecyclerView.post {
            tabAdapter.notifyDataSetChanged()
        }
    }


    override fun showBranches(data: List<Any>) {
        list.clear()
        list.addAll(data)
        tabAdapter.notifyDataSetChanged()
    }

    override fun getLayoutResource() = R.layout.timetable_filter_fragment

    override fun initPresenter() {
        TimeTableFilterAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Фильтры")
        val rightButton = Button(context)

        with(rightButton) {
            setTextColor(Settings.COLOR_PRIMARY)
            background = null
            textSize = 12f
            visibility = View.VISIBLE
            text = "Сбросить"
        }
        addViewToToolbar(rightButton)
        rightButton.setOnClickListener { presenter.clearButtonClicked() }
        presenter.viewCreated()
        // The radio buttons are checked before their listeners are attached below, so the initial
        // selection neither rewrites the filter nor enables the apply button.
        initialize()
        view.filterLessonName.text = getFilter().name
        view.filterLessonName.setOnClickListener { presenter.lessonNameClicked() }

        // Segment order matches the DayPart enum order
        view.dayPart.setOnCheckedChangeListener { _, checkedId ->
            val checkedRadioButton = view.dayPart.findViewById<View>(checkedId)
            // Position maps to enum value: checking the third segment gives index 2 and therefore
            // DayPart.values()[2]. initRadioButtons does the reverse using the ordinal.
            val checkedIndex = view.dayPart.indexOfChild(checkedRadioButton)
            getFilter().dayPart = DayPart.values()[checkedIndex]
            // Any change in either group enables the apply button.
            rightTextButton.isEnabled = true
        }

        // Segment order matches the FeeFree enum order
        feeFree.setOnCheckedChangeListener { _, checkedId ->
            val checkedRadioButton = view.feeFree.findViewById<View>(checkedId)
            val checkedIndex = view.feeFree.indexOfChild(checkedRadioButton)
            getFilter().feeFree = FeeFree.values()[checkedIndex]
            rightTextButton.isEnabled = true
        }

        rightTextButton.setOnClickListener { presenter.buttonApplyFilterClicked() }
        tabAdapter.into(view.tabsRecyclerView)
    }

    override fun clearAllFilters() {
        // Only the local copy is cleared here, not Filter.instance.
        getFilter().clear()
        requireView().filterLessonName.text = ""
        // The listeners are attached by this point, so re-checking the cleared values writes them
        // back into the filter and enables the apply button.
        initRadioButtons()
        // At least one branch row must be loaded. The first one is passed to the presenter as
        // selected, without its checkbox being toggled here.
        presenter.branchSelected(getBranchItems()[0])
    }

    // Edits go to a fragment-local copy of the shared filter, filled once when the fragment is
    // made, so a trip to the lesson search keeps them and leaving without applying does not
    // change the shared instance.
    private val tempFilter: Filter = Filter().apply { setFilter(Filter.instance) }
    override fun getFilter(): Filter {
        return tempFilter
    }

    private fun initialize() {
        view.dayPart.setTintColor(Settings.COLOR_PRIMARY)
        view.feeFree.setTintColor(Settings.COLOR_PRIMARY)
        initRadioButtons()
    }

    private fun initRadioButtons() {
        // Child index equals the enum ordinal, so a FeeFree with ordinal 1 checks the second
        // segment. The cast assumes every child is a RadioButton.
        val dayPartRadioButton = view.dayPart.getChildAt(getFilter().dayPart.ordinal) as RadioButton
        dayPartRadioButton.isChecked = true
        val feeFreeRadioButton = view.feeFree.getChildAt(getFilter().feeFree.ordinal) as RadioButton
        feeFreeRadioButton.isChecked = true
    }
}
