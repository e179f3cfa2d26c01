/*
 * Lists the trainers a product can be bought with. `newInstance` stores the product as a
 * parcelable argument, and the presenter reads it and its employee ids back through the view. A
 * LastAdapter over the backing list renders trainer, divider and spacer items and sends trainer
 * clicks to the presenter. `initPresenter` builds the presenter through the assembler, and
 * `showTrainers` swaps the list contents.
 */
package bramerex.ru.fitnesskit.modules.select_employee.view

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.SurgutComponentTrainerItemViewBinding
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.select_employee.SelectEmployeeAssembler
import bramerex.ru.fitnesskit.modules.select_employee.presenter.SelectEmployeePresenter
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.surgut.TrainerViewItem

class SelectEmployeeFragment: BaseFragment<SelectEmployeePresenter>(), SelectEmployeeView {

    companion object {
        private const val PRODUCT_ARG = "PRODUCT_ARG"

        fun newInstance(productData: ProductData): SelectEmployeeFragment {
            val fragment = SelectEmployeeFragment()
            val bundle = Bundle()
            bundle.putParcelable(PRODUCT_ARG, productData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val list = mutableListOf<Any>()
    private val adapter: LastAdapter

    init {
        // The adapter is made in `init`, before the presenter exists. That works because
        // `presenter` is only read inside the click lambda, when a click happens. The safe cast
        // ignores clicks that land on something other than a trainer.
        adapter = LastAdapter(list, BR.item)
            .map<TrainerViewItem>(
                Type<SurgutComponentTrainerItemViewBinding>(R.layout.surgut_component_trainer_item_view)
                    .onClick {
                        (list[it.adapterPosition] as? TrainerViewItem)?.let(presenter::trainerClicked)
                    }
            )
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<EmptySpaceItem>(R.layout.component_empty_space)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Выберите тренера")
        // The layout from `getLayoutResource` must contain a view with id `recyclerView`.
        adapter.into(requireView().findViewById(R.id.recyclerView))
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun getLayoutResource(): Int = R.layout.select_employee_fragment

    override fun showTrainers(data: List<Any>) {
        // The adapter holds this same list instance, so it is changed in place rather than
        // replaced, then fully redrawn.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * A missing product or a null employee list gives an empty list, which filters out every
     * coach.
     */
    override fun getEmployeeIds(): List<String> =
        getProduct()?.employees ?: listOf()

    /**
     * The safe cast yields null when the argument is absent or of another type.
     */
    override fun getProduct(): ProductData? =
        arguments?.get(PRODUCT_ARG) as? ProductData

    override fun initPresenter() {
        SelectEmployeeAssembler().assemble(this)
    }

}
