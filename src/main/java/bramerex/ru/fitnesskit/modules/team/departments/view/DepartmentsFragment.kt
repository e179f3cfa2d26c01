/*
 * Shows the departments list in a RecyclerView, with an error label when the list is empty.
 * initPresenter builds and attaches the presenter through DepartmentsAssembler, and requestData
 * asks it for departments. The presenter answers through showDepartments, which refills the list
 * the adapter was built over. Taps on title-value rows go to scheduleClick.
 */
package bramerex.ru.fitnesskit.modules.team.departments.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.team.departments.DepartmentsAssembler
import bramerex.ru.fitnesskit.modules.team.departments.presenter.DepartmentsPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DepartmentsFragment: BaseFragment<DepartmentsPresenter>(), DepartmentsView {
    /**
     * Held by the adapter as its backing list, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private var list = mutableListOf<Any>()

    /**
     * Each item is bound through the BR.item variable. FullDividerItem and TitleValueItem rows use
     * their own layouts, and any other item type has no layout mapped.
     */
    private val adapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<TitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
            onClick {
                // castedItem returns null when the row's item is not a TitleValueItem, so such a
                // click is dropped instead of throwing.
                castedItem<TitleValueItem>()?.let { scheduleClick(this, it) }
            }
        }

    /**
     * Replaces the contents in place and then notifies the adapter, so the RecyclerView redraws
     * from the shared list. An empty result shows the "empty" label, and any non-empty result
     * removes it.
     */
    override fun showDepartments(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            addErrorLabel(getString(R.string.team_departments_empty))
        } else {
            removeErrorLabel()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.departments_fragment
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        // Reads the fragment's own view, not the view parameter, to find recyclerView in
        // departments_fragment and attach the adapter to it.
        adapter.into(this.view!!.findViewById<RecyclerView>(R.id.recyclerView))
        setToolbarTitle(getString(R.string.team_departments_our))
        showToolbarBackButton(true)
    }

    override fun initPresenter() {
        DepartmentsAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestDepartments()
    }
}
