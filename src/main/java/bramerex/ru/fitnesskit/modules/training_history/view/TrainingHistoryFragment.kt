/*
 * Shows the user's past training sessions in a list. The presenter is built by an assembler, and
 * results come back through showTrainingHistory. That method refills the list backing a
 * LastAdapter, which maps header, training and divider items to their layouts. The adapter is
 * attached to the screen's list view during view setup.
 */
package bramerex.ru.fitnesskit.modules.training_history.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter

import kotlinx.android.synthetic.main.training_history_fragment.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTrainingItemBinding
import bramerex.ru.fitnesskit.modules.training_history.TrainingHistoryAssembler
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingHistoryPresenter
import bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem

class TrainingHistoryFragment : BaseFragment<TrainingHistoryPresenter>(), TrainingHistoryView {

    override fun getLayoutResource() = R.layout.training_history_fragment

    /**
     * Shared with the adapter by reference and holds mixed item types; each element's class
     * decides which mapped layout it gets.
     */
    private val list = ArrayList<Any>()
    /**
     * Each map call ties one item class to a layout, and items are bound through the BR.item
     * variable.
     */
    private val adapter = LastAdapter(list, BR.item)
        .map<HeaderItem>(R.layout.component_header_item_half_height)
        .map<TrainingItem, ComponentTrainingItemBinding>(R.layout.component_training_item) {
            onBind {  }
        }
        .map<FullDividerItem>(R.layout.component_full_divider)

    override fun initPresenter() = TrainingHistoryAssembler().assemble(this)

    override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        toolbarTitle = getString(R.string.training_history_title_lessons_history)
        showToolbarBackButton(true)
        // Runs after the base setup, so the synthetic trainingHistoryLayout view already exists
        // when the adapter attaches.
        adapter.into(trainingHistoryLayout)
    }

    override fun requestData() = presenter.requestData()

    /**
     * Replaces the whole content rather than appending, so each call shows exactly the given data;
     * an empty list also shows the empty-history label.
     */
    override fun showTrainingHistory(data: List<Any>) {
        list.clear()
        list.addAll(data)

        if (data.isEmpty()) {
            addErrorLabel(getString(R.string.training_history_empty))
        } else {
            removeErrorLabel()
        }

        // Required because the list was changed in place, and the adapter has no other signal to
        // redraw.
        adapter.notifyDataSetChanged()
    }

}
