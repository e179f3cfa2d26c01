/*
 * Shows the details of one deposit as a list of mixed item types in a RecyclerView. newInstance
 * stores the deposit id, name, amount and bonus flag in the fragment arguments, and the get and is
 * methods read them back for the presenter. initPresenter wires the presenter through
 * DepositAssembler, and requestData asks it for the deposit details. The presenter answers through
 * showDepositDetails. That method refills the one list object the adapter was built on and then
 * notifies the adapter.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDepositInfoItemBinding
import bramerex.ru.fitnesskit.modules.profile.deposit.DepositAssembler
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenter
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem
import bramerex.ru.fitnesskit.ui.components.items.CenteredTitleItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DepositFragment : BaseFragment<DepositPresenter>(), DepositView {

    private val adapter: LastAdapter

    private var list: MutableList<Any> = mutableListOf()

    init {
        // The adapter keeps a reference to this exact list object. Because of that,
        // showDepositDetails changes the list in place and never reassigns the var. Each item is
        // bound to the BR.item variable of the layout mapped to its class. Only DepositItem rows
        // get the click handling from configureDepositItemType.
        adapter = LastAdapter(list, BR.item)
                .map<DepositItem, ComponentDepositInfoItemBinding>(R.layout.component_deposit_info_item, null, configureDepositItemType())
                .map<HeaderItem>(R.layout.component_header_item)
                .map<TransactionItem>(R.layout.component_transaction_item)
                .map<FullDividerItem>(R.layout.component_full_divider)
                .map<TitleValueItem>(R.layout.component_title_value_item)
                .map<CenteredTitleItem>(R.layout.component_centered_title_item)
    }

    companion object {

        private const val DEPOSIT_ID_ARGUMENT = "DEPOSIT_ID_ARGUMENT"

        private const val NAME_ARGUMENT = "NAME_ARGUMENT"

        private const val AMOUNT_ARGUMENT = "AMOUNT_ARGUMENT"

        private const val BONUS_ARGUMENT = "BONUS_ARGUMENT"

        /**
         * The amount is passed as a String, not a number. It comes back unchanged from
         * getDepositAmount.
         */
        fun newInstance(depositId: String, name: String, amount: String, bonus: Boolean): DepositFragment {
            val bundle = Bundle().apply {
                putString(DEPOSIT_ID_ARGUMENT, depositId)
                putString(NAME_ARGUMENT, name)
                putString(AMOUNT_ARGUMENT, amount)
                putBoolean(BONUS_ARGUMENT, bonus)
            }

            return DepositFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.deposit_fragment
    }

    override fun initPresenter() {
        DepositAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestDepositDetails()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_deposit_title))
        // Attaching the adapter here shows whatever the list already holds. Rows added later
        // appear only after notifyDataSetChanged.
        val listView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        adapter.into(listView)
    }

    private fun configureDepositItemType() = { type: Type<ComponentDepositInfoItemBinding> ->
        type.onClick {
            // isSelected is a nullable Boolean that cycles between true and null. A first tap
            // turns null into true, and the next tap turns true back into null. False is never
            // written here.
            if (it.binding?.isSelected == true) {
                it.binding?.isSelected = null
            } else {
                it.binding?.isSelected = true
            }
        }
    }

    override fun showDepositDetails(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun getDepositId(): String {
        // This returns an empty string when there are no arguments or the key is absent. The other
        // getters fall back the same way, and isBonus falls back to false.
        return arguments?.getString(DEPOSIT_ID_ARGUMENT) ?: ""
    }

    override fun getDepositName(): String {
        return arguments?.getString(NAME_ARGUMENT) ?: ""
    }

    override fun getDepositAmount(): String {
        return arguments?.getString(AMOUNT_ARGUMENT) ?: ""
    }

    override fun isBonus(): Boolean {
        return arguments?.getBoolean(BONUS_ARGUMENT) ?: false
    }
}
