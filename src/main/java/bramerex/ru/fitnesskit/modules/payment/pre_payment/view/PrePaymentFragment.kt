/*
 * Shows the pre-payment screen for one purchase. It reads PrePaymentData from the fragment
 * arguments, fills in the operation type, item name, price and a collapsible description, and
 * connects the card and deposit pay buttons to the presenter. Deposits arrive through showDeposits
 * into one shared mutable list. That list drives the balance summary rows and also backs the
 * LastAdapter in the deposit chooser dialog, where a tap marks a row through doneVisible and the
 * positive button passes the first marked id to the presenter. Instances come from newInstance,
 * because getPrePaymentData reads the bundle that newInstance attaches.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.databinding.ComponentDepositListItemBinding
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.pre_payment.PrePaymentAssembler
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.UIUtils

class PrePaymentFragment : PrePaymentFragmentView() {

    /**
     * Holds the adapter position of the last tapped deposit row, with -1 meaning no row has been
     * tapped; in this class it is only written.
     */
    private var position = -1
    /**
     * The adapter is built over this same list instance, so showDeposits refills it in place with
     * clear and addAll, which keeps the dialog rows in step with the data.
     */
    private var list = mutableListOf<DepositItem>()
    /**
     * Binds each DepositItem to the layout's item variable, tints each row's arrow with the
     * primary colour on bind, and routes row taps to setDepositItemEnabled.
     */
    private val adapter = LastAdapter(list, BR.item)
            .map<DepositItem, ComponentDepositListItemBinding>(R.layout.component_deposit_list_item) {
                onBind {
                    ImageViewCompat.setImageTintList(it.binding.arrow, ColorStateList.valueOf(Settings.COLOR_PRIMARY))
                }
                onClick {
                    setDepositItemEnabled(it)
                }
            }


    /**
     * Single selection: with three deposits, tapping row 1 sets doneVisible false on all three,
     * then true on list[1], then redraws the whole list so only that row shows its mark.
     */
    internal fun setDepositItemEnabled(holder: Holder<ComponentDepositListItemBinding>) {
        position = holder.adapterPosition
        list.onEach { it.doneVisible = false }
        list[position].doneVisible = true
        adapterNotify()
    }

    private fun adapterNotify() {
        adapter.notifyDataSetChanged()
    }


    /**
     * Returns null when there are no arguments or the stored value is not PrePaymentData, and the
     * callers then fall back to empty strings.
     */
    override fun getPrePaymentData(): PrePaymentData? =
        arguments?.getParcelable(PREPAYMENT_DATA_ARG) as? PrePaymentData

    companion object {
        /**
         * With the SURGUT design this returns PrePaymentFragment2 instead of this class, and
         * either one gets the same argument bundle.
         */
        fun newInstance(prePaymentData: PrePaymentData): Fragment {
            val fragment =
                when (Settings.DESIGN) {
                    TypeDesign.SURGUT -> PrePaymentFragment2()
                    else -> PrePaymentFragment()
                }

            Log.d("paymentHeader", "operation type = ${OperationType.valueOf("MOCK").header}")

            val args = Bundle()
            args.putParcelable(PREPAYMENT_DATA_ARG, prePaymentData)
            fragment.arguments = args
            return fragment
        }

        /**
         * The one key shared by newInstance when writing the data and getPrePaymentData when
         * reading it.
         */
        const val PREPAYMENT_DATA_ARG = "PREPAYMENT_DATA_ARG"
    }

    override fun initPresenter() {
        PrePaymentAssembler().assemble(this)
    }

    /**
     * Adds the operation type name to the screen name, or nothing when the data or its type is
     * missing.
     */
    override fun getScreenName() =
        "Препеймента " + (getPrePaymentData()?.operationType?.operationTypeName ?: "")


    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Подготовка платежа")
        showPrePaymentData(getPrePaymentData())
        // The card button is enabled only when card payment is available, and its click goes to
        // the presenter.
        requireView().findViewById<DefaultButton>(R.id.prePaymentCardPay).isEnabled =
            PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE
        requireView().findViewById<DefaultButton>(R.id.prePaymentCardPay)
            .setOnClickListener {
                presenter.cardPayClicked()
            }
        requireView().findViewById<TextView>(R.id.prePaymentOferta)
            .setTextColor(Settings.COLOR_PRIMARY)
        requireView().findViewById<TextView>(R.id.prePaymentSecure)
            .setTextColor(Settings.COLOR_PRIMARY)
        //deposit
        if (PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE) {

            // The deposit button gets a click handler only when deposit payment is allowed;
            // otherwise it is disabled below.
            requireView().findViewById<DefaultButton>(R.id.depositPay).setOnClickListener {
                presenter.payDepositButtonClicked()
            }
        } else {
            requireView().findViewById<DefaultButton>(R.id.depositPay).isEnabled = false
        }
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun showClub(club: ClubData) {
        (requireView().findViewById<TextView>(R.id.prePaymentClub)).text = club.name
        (requireView().findViewById<TextView>(R.id.prePaymentOferta))
            .setOnClickListener {
                openUrlInternal(club.ofertaUrl, "Оферта")
            }
    }

    /**
     * Inflates a fresh recycler layout each time and attaches the shared adapter to it, so the
     * dialog lists the rows from the latest showDeposits call.
     */
    override fun showDepositChoiceDialog() {
        val view = layoutInflater.inflate(
            R.layout.alert_dialog_recyclerview,
            null
        )
        adapter.into(view.findViewById(R.id.alertDialogRecyclerView))
        adapter.notifyDataSetChanged()

        context?.also {
            val title = UIUtils.getAlertCustomTitle(it)
            title.text = "Выберите лицевой счет"
            AlertDialog.Builder(it)
                .setCustomTitle(title)
                .setView(view)
                .setPositiveButton("Оплатить") { di, _ ->
                    di.dismiss()
                    // The dialog is dismissed first, and then the rows marked by a tap are
                    // collected, of which only the first is used.
                    val selected = list.filter {
                        it.doneVisible
                    }
                    // nothing to pay for until a deposit has been picked
                    selected.firstOrNull()?.let { deposit ->
                        presenter.depositForPaySelected(deposit.id)
                    }
                }
                .setNegativeButton("Отмена") { di, _ ->
                    di.dismiss()
                }
                .show()
        }
    }

    /**
     * The list is refilled before the HIDE_DEPOSIT_BALANCE check, so the chooser dialog still has
     * deposits even when the balance rows are not drawn.
     */
    override fun showDeposits(deposits: List<DepositItem>) {
        list.clear()
        list.addAll(deposits)

        if (PaymentSettings.HIDE_DEPOSIT_BALANCE) return
        // The old rows are cleared first so that repeated calls do not pile up duplicate balance
        // lines.
        requireView().findViewById<LinearLayout>(R.id.depositsLayout).removeAllViews()
        deposits.forEach { deposit ->
            val inflate = layoutInflater.inflate(
                R.layout.description_value,
                requireView().findViewById(R.id.depositsLayout),
                false
            )
            inflate.findViewById<TextView>(R.id.description).text = deposit.name
            inflate.findViewById<TextView>(R.id.value).text = deposit.amount
            requireView().findViewById<LinearLayout>(R.id.depositsLayout).addView(inflate)
        }
    }

    private fun showPrePaymentData(prePaymentData: PrePaymentData?) {
        (requireView().findViewById<TextView>(R.id.prePaymentOperationType)).text =
            prePaymentData?.operationType?.operationTypeName ?: ""

        (requireView().findViewById<TextView>(R.id.prePaymentTrainingName)).text =
            prePaymentData?.itemName ?: ""

        // A price of 1500 gives "1500" followed by the currency symbol, and a missing price gives
        // an empty string with no symbol.
        val price = prePaymentData?.price?.toString() ?: ""
        val priceText = if (price.isNotBlank()) {
            "$price ${PaymentSettings.CURRENCY_SYMBOL}"
        } else {
            price
        }

        (requireView().findViewById<TextView>(R.id.prePaymentPriceValue)).text = priceText

        val itemDescription = prePaymentData?.itemDescription ?: ""
        (requireView().findViewById<TextView>(R.id.prePaymentDescription)).text =
            itemDescription

        //seeMore
        val seeMore = requireView().findViewById<TextView>(R.id.prePaymentShowFullText).apply {
            setTextColor(Settings.COLOR_PRIMARY)
        }
        (requireView().findViewById<TextView>(R.id.prePaymentDescription)).post {
            Log.d("lessons", "line count = ${(requireView().findViewById<TextView>(R.id.prePaymentDescription)).lineCount}")
            if (requireView().findViewById<TextView>(R.id.prePaymentDescription).lineCount < 4) {
                requireView().findViewById<TextView>(R.id.prePaymentShowFullText).visibility =
                    View.GONE
            } else {
                (requireView().findViewById<TextView>(R.id.prePaymentDescription)).maxLines = 3
                (requireView().findViewById<TextView>(R.id.prePaymentDescription)).ellipsize =
                    TextUtils.TruncateAt.END
                requireView().findViewById<TextView>(R.id.prePaymentShowFullText).visibility = View.VISIBLE
            }
        }
        // Expanding removes the ellipsis, raises the limit to 50 lines, sets the text again and
        // hides the link, so it works only once per view.
        seeMore.setOnClickListener {
            (requireView().findViewById<TextView>(R.id.prePaymentDescription)).ellipsize = null
            (requireView().findViewById<TextView>(R.id.prePaymentDescription)).maxLines = 50
            (requireView().findViewById<TextView>(R.id.prePaymentDescription)).text =
                itemDescription
            requireView().findViewById<TextView>(R.id.prePaymentShowFullText).visibility = View.GONE
        }

        (requireView().findViewById<TextView>(R.id.prePaymentSecure))
            .setOnClickListener {
                // Opens the security link with an empty title, while the offer link set in
                // showClub uses its own title.
                openUrlInternal(PaymentSettings.SECURITY_LINK, "")
            }
    }

    override fun getLayoutResource(): Int {
        return R.layout.pre_payment_fragment
    }

}
