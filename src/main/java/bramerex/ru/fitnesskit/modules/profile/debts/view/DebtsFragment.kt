/*
 * Shows the debts list and a pay-all button. The assembler creates and attaches the presenter in
 * initPresenter. After that, taps and data requests go to the presenter, which calls back
 * updateView with display items and the total. One shared list feeds the adapter, which renders
 * both dividers and debt items.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter

import kotlinx.android.synthetic.main.debts_fragment.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDebtsItemBinding
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsAssembler
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtsPresenter
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.UIUtils

class DebtsFragment : BaseFragment<DebtsPresenter>(), DebtsView {

    /**
     * This is the backing list the adapter reads. updateView replaces its contents and then
     * notifies the adapter.
     */
    val list: MutableList<Any> = arrayListOf()

    val adapter = LastAdapter(list, BR.item)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<DebtItem, ComponentDebtsItemBinding>(
                    R.layout.component_debts_item) {
                // When the binding holds no item, the tap is ignored.
                onClick { holder -> holder.binding.item?.let { item -> presenter.debtClicked(item) } }

                // Colours are set once, when a holder is created, not on each bind.
                onCreate {
                    it.binding.cardViewActive.setCardBackgroundColor(Settings.COLOR_PRIMARY)
                    it.binding.active.setTextColor(Settings.PRIMARY_TEXT_COLOR)
                }
            }

    override fun getLayoutResource(): Int = R.layout.debts_fragment

    override fun initPresenter() {
        DebtsAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_debts_title))
        showToolbarBackButton(true)

        adapter.into(this.view!!.debtsRecyclerView)

        // Tints the button's existing background drawable with the primary colour.
        UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, this.view!!.payButton.background)

        this.view!!.payButton.setOnClickListener { presenter.payAllDebtsClicked() }
    }

    override fun updateView(data: List<Any>, commonDebt: String) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()

        // The button is enabled and relabelled with the total on every update, even when there are
        // no debts.
        view!!.payButton.isEnabled = true
        view!!.payButton.text = getString(
                R.string.profile_debts_pay_all_with_arguments,
                commonDebt,
                PaymentSettings.CURRENCY_SYMBOL)

        // Only debt items are counted, because the list may also hold dividers. When there are
        // none, the no-debts label is shown.
        if (list.filterIsInstance(DebtItem::class.java).isEmpty()) {
            addErrorLabel(getString(R.string.profile_debts_no_debt))
        } else {
            removeErrorLabel()
        }
    }
}
