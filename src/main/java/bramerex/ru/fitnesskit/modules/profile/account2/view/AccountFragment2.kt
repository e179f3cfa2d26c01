/*
 * Shows the account screen as one RecyclerView list whose rows are model objects drawn by
 * LastAdapter, with each row class bound to a layout and, for clickable rows, to a presenter call.
 * The presenter is set up by AccountAssembler2, which is given this fragment. requestData asks the
 * presenter for the profile, and showAccountData replaces the whole row list. The adapter and
 * showAccountData share one ArrayList, so the adapter shows whatever showAccountData puts there.
 * Tapping the exit row opens a yes/no dialog before presenter.exitClicked runs.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentIconTitleItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentProfileView2Binding
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter
import bramerex.ru.fitnesskit.modules.profile.account2.AccountAssembler2
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.BonusDepositIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.ClubCardsIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.DebtIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.DepositIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.HistoryIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.ServicesIconTitleItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.ExitButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem2

class AccountFragment2 : BaseFragment<AccountPresenter>(), AccountView2 {

    /**
     * LastAdapter gets this list by reference, so change it only together with a notify call, as
     * showAccountData does.
     */
    private val list = ArrayList<Any>()

    /**
     * Rows are matched to layouts by their runtime class, and a class with no map entry has no
     * layout. The onClick lambdas read presenter only when a row is tapped, so presenter need not
     * exist when this field is built.
     */
    private val adapter = LastAdapter(list, BR.item)
        .map<ProfileItem2, ComponentProfileView2Binding>(R.layout.component_profile_view2) {
            onClick {
                presenter.changeProfileClicked()
            }
        }
        .map<EmptySpaceItem>(R.layout.component_empty_space)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<HeaderItem2>(R.layout.component_header_item2)
        .map<DebtIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
            onClick {
                presenter.commonDebtClicked()
            }
        }
        .map<DepositIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
            onClick {
                presenter.depositClicked()
            }
        }
        .map<BonusDepositIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
            onClick {
                presenter.depositClicked()
            }
        }
        .map<ClubCardsIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
            onClick {
                presenter.membershipClicked2()
            }
        }
        .map<ServicesIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
            onClick {
                presenter.purchasedServicesClicked()
            }
        }
        .map<HistoryIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
            onClick {
                presenter.historyClicked()
            }
        }
        .map<ExitButtonItem, ComponentIconTitleItemBinding>(R.layout.component_exit_button) {
            onClick {
                showAskDialog()
            }
        }

    override fun getLayoutResource(): Int {
        return R.layout.account_fragment
    }

    override fun initPresenter() {
        AccountAssembler2().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        setToolbarTitle(getString(R.string.profile_account_title))
        showToolbarBackButton(true)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // into attaches the adapter to the list view, and rows appear once showAccountData fills
        // the shared list.
        adapter.into(recyclerView)
    }

    override fun requestData() {
        presenter.requestProfile()
    }

    /**
     * Replaces every row, so 8 old rows and 5 new ones leave exactly 5. notifyDataSetChanged
     * redraws the whole list instead of animating each change.
     */
    override fun showAccountData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun showAskDialog() {
        // Only the positive button confirms leaving the account
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.exitClicked()
            }
        }
        // Both buttons share one listener, so the negative button only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.profile_do_you_want_to_leave))
            .setPositiveButton(getString(R.string.button_text_yes), listener)
            .setNegativeButton(getString(R.string.button_text_no), listener)
            .show()
    }
}
