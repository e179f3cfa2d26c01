/*
 * Shows the account screen as one RecyclerView of mixed item types and forwards user actions to
 * the presenter. A LastAdapter built over a single backing list binds each item class to its own
 * layout. showAccountData refills that list in place and refreshes the adapter. Taps on deposits,
 * memberships and debt items go straight to presenter methods, while the button item first asks
 * for confirmation in a dialog.
 */
package bramerex.ru.fitnesskit.modules.profile.account.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentCommonDebtItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentDepositBinding
import bramerex.ru.fitnesskit.databinding.ComponentMembershipBinding
import bramerex.ru.fitnesskit.databinding.ComponentProfileBinding
import bramerex.ru.fitnesskit.modules.profile.account.AccountAssembler
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem
import bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class AccountFragment : BaseFragment<AccountPresenter>(), AccountView {

	override fun initPresenter() {
		AccountAssembler().assemble(this)
	}

	override fun requestData() {
		presenter.requestProfile()
	}

	override fun getLayoutResource(): Int {
		return R.layout.account_fragment
	}

	/**
	 * The adapter holds a reference to this exact list, so it must be changed in place; assigning
	 * a new list would leave the adapter showing the old contents.
	 */
	private var list: MutableList<Any> = mutableListOf()

	/**
	 * Each item is bound to the layout's item variable. Types mapped without a block only bind,
	 * while the others set click listeners on each bind, and those listeners read presenter only
	 * when a tap happens.
	 */
	private val adapter = LastAdapter(list, BR.item)
			.map<ProfileItem, ComponentProfileBinding>(R.layout.component_profile) {
				onBind {}
			}
			.map<HeaderItem>(R.layout.component_header_item)
			.map<DepositItem, ComponentDepositBinding>(R.layout.component_deposit) {
				// The whole deposit item goes to the presenter, whereas a membership passes only
				// its id; a tap with no bound item does nothing.
				onBind { it.binding.root.setOnClickListener { _ -> it.binding.item?.let { item -> presenter.depositClicked(item) } } }
			}
			.map<MembershipItem, ComponentMembershipBinding>(R.layout.component_membership) {
				onBind { it.binding.root.setOnClickListener { _ -> it.binding.item?.let { item -> presenter.membershipClicked(item.id) } } }
			}
			.map<ServiceItem>(R.layout.component_service)
			.map<FullDividerItem>(R.layout.component_full_divider)
			.map<TitleValueItem>(R.layout.component_title_value_item)
			.map<DefaultButtonItem, ComponentDefaultButtonItemBinding>(R.layout.component_default_button_item) {
				onBind {
					it.binding.button.setOnClickListener {
						showAskDialog()
					}
				}
			}
			.map<CommonDebtItem, ComponentCommonDebtItemBinding>(R.layout.component_common_debt_item) {
				onBind { it.binding.root.setOnClickListener { presenter.commonDebtClicked() } }
			}


	override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
		super.initViewsKotlin(view, savedInstanceState)
		setToolbarTitle(getString(R.string.profile_account_title))
		showToolbarBackButton(true)

		// The adapter is attached here because the RecyclerView exists only once the layout has
		// been inflated.
		adapter.into(requireView().findViewById(R.id.recyclerView))
	}

	override fun showAccountData(data: List<Any>) {
		// Clearing before adding replaces the contents rather than appending, and an empty data
		// list leaves the screen blank.
		list.clear()
		list.addAll(data)

		adapter.notifyDataSetChanged()
	}

	fun showAskDialog() {
		AlertDialog.Builder(requireContext())
				.setMessage(getString(R.string.profile_do_you_want_to_leave))
				.setPositiveButton(getString(R.string.button_text_yes)) { dialog, i ->
					if (i == DialogInterface.BUTTON_POSITIVE) presenter.exitClicked()
				}
				.setNegativeButton(getString(R.string.button_text_no)) { dialog, i -> }
				.show()
	}

	override fun clearBackstack() {
		// The range bound is read once, so one pop is queued for each entry present at the start;
		// with no fragment manager, nothing is popped.
		for (i in 0 until (fragmentManager?.backStackEntryCount ?: 0)) {
			fragmentManager?.popBackStack()
		}
	}

}
