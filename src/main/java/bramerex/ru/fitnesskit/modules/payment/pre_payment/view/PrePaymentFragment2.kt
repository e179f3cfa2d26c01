/*
 * Shows the pre-payment screen: a summary list of header, cost, total and divider rows, plus card
 * and deposit pay buttons whose clicks go to the presenter. Two LastAdapters work side by side:
 * one bound to mapRecyclerView for the summary, the other for deposits shown inside a dialog. The
 * presenter fills the lists through showBranches and showDeposits and opens the choice through
 * showDepositChoiceDialog. Tapping a deposit sets its doneVisible flag and clears the rest; the
 * dialog's pay button reads that flag to pick which deposit id to pay with.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter

import kotlinx.android.synthetic.main.pre_payment_fragment2.*

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.databinding.ComponentDepositListItemBinding
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.pre_payment.PrePaymentAssembler
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.CostServicesItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DashedDividerItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.SolidDividerItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.TotalSumItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.util.UIUtils

class PrePaymentFragment2: PrePaymentFragmentView(){

    /**
     * The adapter keeps this same list instance, so showBranches changes it in place and then
     * notifies instead of replacing it.
     */
    private var list = mutableListOf<Any>()
    private lateinit var adapter: LastAdapter

    init {
        // Each item class is mapped to its row layout, and every row binds its item through the
        // BR.item variable.
        adapter = LastAdapter(list, BR.item)
            .map<HeaderItem2>(R.layout.component_header_item2)
            .map<SolidDividerItem>(R.layout.component_solid_divider_item)
            .map<CostServicesItem>(R.layout.component_price_element_item)
            .map<SolidDividerItem>(R.layout.component_solid_divider_item)
            .map<TotalSumItem>(R.layout.component_total_sum_item)
            .map<DashedDividerItem>(R.layout.dashed_divider_item)

    }

    /**
     * Deposit choices; each item's doneVisible flag is the only record of which deposit is picked.
     */
    private var listDeposits = mutableListOf<DepositItem>()
    private lateinit var adapterDeposit: LastAdapter
    /**
     * Adapter position of the last tapped deposit; -1 until the first tap.
     */
    private var position = -1

    init {
        adapterDeposit = LastAdapter(listDeposits, BR.item)
            .map<DepositItem, ComponentDepositListItemBinding>(R.layout.component_deposit_list_item){
                onBind {
                    // The arrow is tinted on every bind, so recycled rows also get the primary
                    // colour.
                    ImageViewCompat.setImageTintList(
                        it.binding.arrow,
                        ColorStateList.valueOf(Settings.COLOR_PRIMARY)
                    )
                }
                onClick {
                    // A row tap goes to setDepositItemEnabled.
                    setDepositItemEnabled(it)
                }
            }
    }

    // Leaves only the clicked deposit marked as selected
    fun setDepositItemEnabled(holder: Holder<ComponentDepositListItemBinding>) {
        position = holder.adapterPosition
        listDeposits.forEach { it.doneVisible = false }
        // For example, with three deposits and a tap on row 1, the flags become false, true,
        // false; notifyDataSetChanged redraws every row so the old mark clears.
        listDeposits[position].doneVisible = true
        adapterDeposit.notifyDataSetChanged()
    }

    override fun getLayoutResource(): Int {
        return R.layout.pre_payment_fragment2
    }


    override fun getPrePaymentData(): PrePaymentData? {
        // Null when the fragment has no arguments bundle or no entry under this key.
        return arguments?.getParcelable<PrePaymentData>("PREPAYMENT_DATA_ARG")
    }

    override fun showClub(club: ClubData) {
        // The listener is set only here, so the offer link does nothing until the presenter
        // supplies a club.
        prePaymentOferta.setOnClickListener {
            openUrlInternal(club.ofertaUrl, "Оферта")
        }
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        // Binds the summary adapter to the screen's list.
        adapter.into(mapRecyclerView)
        setToolbarTitle("Оплата")
        prePaymentSecure.setOnClickListener {
            openUrlInternal(PaymentSettings.SECURITY_LINK, "")
        }
        // Only the enabled state follows the flag; the click listener is set either way.
        prePaymentCardPay.isEnabled = PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE
        prePaymentCardPay.setOnClickListener {
                presenter.cardPayClicked()
        }
        // The deposit button gets a listener only when deposit payment is available; otherwise it
        // is disabled.
        if (PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE) {
            depositPay.setOnClickListener { presenter.payDepositButtonClicked() }
        }
        else {
            depositPay.isEnabled = false
        }
    }

    override fun initPresenter() {
        // The assembler wires the presenter to this view.
        PrePaymentAssembler().assemble(this)
    }

    override fun showDeposits(deposits: List<DepositItem>) {
        // No notify here; showDepositChoiceDialog notifies the adapter when it opens.
        listDeposits.clear()
        listDeposits.addAll(deposits)
    }

    override fun showDepositChoiceDialog() {
        // A fresh dialog view is inflated on each call and the same deposit adapter is attached to
        // its RecyclerView.
        val rv = layoutInflater.inflate(R.layout.alert_dialog_recyclerview, null)
        val recyclerView = rv.findViewById<RecyclerView>(R.id.alertDialogRecyclerView)
        adapterDeposit.into(recyclerView)
        adapterDeposit.notifyDataSetChanged()
        // The dialog is built and shown only while the fragment has a context.
        context?.let {
            val titleView = UIUtils.getAlertCustomTitle(it)
            titleView.text = "Выберите лицевой счет"
            val adb = AlertDialog.Builder(it)
            adb.setCustomTitle(titleView).setView(rv)
                .setPositiveButton("Оплатить") { paramDialogInterface, _ ->
                    paramDialogInterface.dismiss()
                    // Pays with the first deposit marked as selected; if none was tapped nothing is
                    // paid.
                    listDeposits.firstOrNull { it.doneVisible }?.let { presenter.depositForPaySelected(it.id) }
                }
                .setNegativeButton("Отмена") { paramDialogInterface, _ ->
                    paramDialogInterface.cancel()
                }.show()
        }
    }

    override fun showBranches(branch: List<Any>) {
        list.clear()
        list.addAll(branch)
        adapter.notifyDataSetChanged()
        // The pay buttons, bottom views and logo are made visible once summary rows arrive.
        depositPay.visibility = View.VISIBLE
        prePaymentCardPay.visibility = View.VISIBLE
        bottomViews.visibility = View.VISIBLE
        logoImg.visibility = View.VISIBLE
    }
}
