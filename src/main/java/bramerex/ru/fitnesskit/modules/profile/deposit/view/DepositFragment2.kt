/*
 * Shows a horizontally snapping strip of bills (deposits) and a bottom sheet with the transactions
 * of the bill currently snapped into view. The deposits arrive serialized in the arguments.
 * initViewsKotlin loads them into billsAdapter and requests details for the first bill. After
 * that, each time scrolling comes to rest, the old transactions are cleared and details for the
 * snapped bill are requested. The presenter answers through showDepositDetails,
 * clearTransactionAdapter and the placeholder show and hide methods. The replenish button sends
 * the snapped bill's id to the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.deposit.DepositAssembler2
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenter2
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem
import bramerex.ru.fitnesskit.ui.components.items.CenteredTitleItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.util.UIUtils

class DepositFragment2 : BaseFragment<DepositPresenter2>(), DepositView2 {

    private val billsAdapter: BillsAdapter by lazy { BillsAdapter() }
    /**
     * The snap helper is kept in a field because getSnapPosition later asks it which child view is
     * snapped.
     */
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Created lazily so it wraps transactionsList once that field is set; it shares that list
     * object, so transactionsList must be updated in place.
     */
    private val transactionAdapter: LastAdapter by lazy {
        LastAdapter(transactionsList, BR.item)
            .map<HeaderItem>(R.layout.component_transaction_date)
            .map<TransactionItem>(R.layout.component_transaction_item2)
            .map<CenteredTitleItem>(R.layout.component_centered_title_item)
    }

    private var transactionsList: MutableList<Any> = mutableListOf()

    companion object {

        private const val DEPOSITS_ARG = "deposits_arg"

        fun newInstance(deposits: List<Deposit>): DepositFragment2 {

            val bundle = Bundle().apply {
                // The list is copied into an ArrayList so it can be stored with putSerializable.
                // The List interface itself is not Serializable.
                putSerializable(DEPOSITS_ARG, ArrayList(deposits))
            }
            return DepositFragment2().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.deposit_fragment2

    /**
     * Nothing is requested here. The first details request is made at the end of initViewsKotlin,
     * once billsAdapter holds the deposits.
     */
    override fun requestData() {
    }

    override fun initPresenter() {
        DepositAssembler2().assemble(this)
    }

    override fun showDepositDetails(data: List<Any>) {
        transactionsList.clear()
        transactionsList.addAll(data)
        transactionAdapter.notifyDataSetChanged()
    }

    override fun showDeposits(data: List<Deposit>) {
    }

    override fun showTransactionsPlaceholder() {
        // The line and the shimmer view are shown together while transactions load.
        // hideTransactionsPlaceholder sets them to GONE, so they also stop taking up layout space.
        requireView().findViewById<View>(R.id.vLine1).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.transactionSrimmer).visibility = View.VISIBLE
    }

    override fun hideTransactionsPlaceholder() {
        requireView().findViewById<View>(R.id.vLine1).visibility = View.GONE
        requireView().findViewById<View>(R.id.transactionSrimmer).visibility = View.GONE
    }

    override fun clearTransactionAdapter() {
        transactionsList.clear()
        transactionAdapter.notifyDataSetChanged()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        setToolbarTitle(getString(R.string.profile_deposit_title))
        showToolbarBackButton(true)

        // Both colours are read from Settings at view setup. They are applied once and not
        // refreshed later.
        requireView().findViewById<CoordinatorLayout>(R.id.fullLayout)
            .setBackgroundColor(Settings.COLOR_PRIMARY)

        UIUtils.setColorDrawable(
            Settings.COLOR_PRIMARY_DARK,
            requireView().findViewById<TextView>(R.id.btnReplenishAccount).background
        )

        val rvBills = requireView().findViewById<RecyclerView>(R.id.rvBills)
        rvBills.adapter = billsAdapter
        rvBills.layoutManager = BillLinearLayoutManager(requireContext())
        // PagerSnapHelper makes a scroll or fling settle with one bill aligned. That lets
        // getSnapPosition turn the aligned view back into an adapter position.
        snapHelper.attachToRecyclerView(rvBills)
        // Once scrolling settles, load the transactions of the bill snapped into view
        rvBills.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // The old transactions are dropped and the adapter is notified; the list stays
                    // empty until new details arrive through showDepositDetails or
                    // clearTransactionAdapter.
                    transactionsList.clear()
                    transactionAdapter.notifyDataSetChanged()
                    // If getItem yields null for the snapped position, no request is made and the
                    // transaction list stays empty.
                    billsAdapter.getItem(getSnapPosition())?.let { presenter.requestDepositDetails(it) }
                }
            }
        })

        val behavior = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.clBottomSheetBehavior))
        // Integer division is applied to the full device display height, not the window height.
        // For a 1920 px screen, this gives 960 + 56 = 1016 px of sheet visible when collapsed.
        behavior.peekHeight = (Resources.getSystem().displayMetrics.heightPixels) / 2 +
                (Resources.getSystem().displayMetrics.heightPixels) / 34

        transactionAdapter.into(requireView().findViewById(R.id.rvTransactions))

        requireView().findViewById<TextView>(R.id.btnReplenishAccount).setOnClickListener {
            // The refill targets whichever bill is snapped when the button is tapped. If there is
            // no snap view, that is position 0.
            billsAdapter.getItem(getSnapPosition())?.let { item -> presenter.refillDepositClicked(item.id) }
        }

        // This reads back the list stored by newInstance.
        val data: List<Deposit> = arguments?.getSerializable(DEPOSITS_ARG) as List<Deposit>
        billsAdapter.addRecyclerView(requireView().findViewById(R.id.rvBills))
        billsAdapter.setData(data)

        // The scroll listener only reacts after a scroll ends, so the first bill's details have to
        // be requested explicitly here.
        billsAdapter.getItem(0)?.let { presenter.requestDepositDetails(it) }
    }

    private fun getSnapPosition(): Int {
        val rvBills: RecyclerView = requireView().findViewById(R.id.rvBills)
        // If no view is snapped yet, for example before layout or with no bills, this falls back
        // to position 0. It also falls back to 0 when the layout manager is missing.
        val snapView = snapHelper.findSnapView(rvBills.layoutManager) ?: return 0
        return rvBills.layoutManager?.getPosition(snapView) ?: 0
    }
}
