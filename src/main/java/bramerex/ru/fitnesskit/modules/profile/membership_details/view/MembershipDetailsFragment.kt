/*
 * Renders the membership-details screen as a single RecyclerView of mixed item types bound through
 * a LastAdapter. newInstance stores the membership id in the fragment's arguments. initPresenter
 * wires the presenter through the assembler, requestData reads the id back and asks the presenter
 * for it, and the presenter replies through showData with a ready-made list of items. Title-value
 * rows and the freeze button share one layout but differ in click handling, and only the freeze
 * button forwards clicks to the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.profile.membership_details.MembershipDetailsAssembler
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailsPresenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeButtonItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

/**
 * View for Membership detail Module, which displays ui
 */
class MembershipDetailsFragment : BaseFragment<MembershipDetailsPresenter>(), MembershipDetailsView {

    /**
     * Backing list shared with the adapter below; showData changes it in place rather than
     * replacing it, because the adapter holds this same list instance.
     */
    private var list = mutableListOf<Any>()

    private var adapter = LastAdapter(list, BR.item)
        .map<HeaderItem>(R.layout.component_header_item)
        .map<MembershipInfoItem>(R.layout.component_membership_info_item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<FreezeRemainItem>(R.layout.component_freeze_remain)
        .map<TitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
            // This type and the freeze button bind the same layout, so a view may still carry a
            // listener from an earlier bind; clearing it here stops a plain row from triggering a
            // freeze.
            onBind {
                it.binding.clTitleValueComponent.setOnClickListener(null)
                it.binding.clTitleValueComponent.isClickable = false
            }
        }
        .map<FreezeButtonItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
            onBind {
                it.binding.clTitleValueComponent.setOnClickListener { _ ->
                    presenter.freezeClicked()
                }
            }
        }

    /**
     * Initialises specific for Membership details module
     */
    override fun initPresenter() {
        MembershipDetailsAssembler().assemble(this)
    }

    /**
     * Requests data from  presenter
     */
    override fun requestData() {
        // With no id in the arguments the method returns and no request is made, so the screen
        // stays empty.
        presenter.requestMembershipDetails(arguments?.get(ID_ARG) as String? ?: return)
    }



    /**
     * Id of module layout
     */
    override fun getLayoutResource(): Int = R.layout.membership_details_fragment

    /**
     * Initialises views
     * @param view view
     * @param savedInstanceState bundle
     */
    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        // Attaches the adapter once the view exists, before any data can arrive through showData.
        adapter.into(requireView().findViewById<RecyclerView>(R.id.recyclerView))

        setToolbarTitle(getString(R.string.profile_membership_details_title))
    }

    override fun showData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    companion object {


        private const val ID_ARG = "ID_ARG"


        fun newInstance(id: String): MembershipDetailsFragment {
            return MembershipDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ID_ARG, id)

                }
            }
        }
    }




}
