/*
 * Shows the freeze history page and implements the Freeze2View contract. requestData and
 * initPresenter are empty, so this page creates no presenter. The membership id is read from the
 * arguments, which are set either by newInstance or by the hosting Freeze3Fragment. The freeze
 * count comes from a NumberPicker in the layout.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.view

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.freeze2.presenter.Freeze2Presenter
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2View
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

class FreezeHistoryFragment : BaseFragment<Freeze2Presenter>(), Freeze2View {

    override fun getLayoutResource(): Int {
        return R.layout.freeze_history_fragment
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Заморозка")

    }

    override fun requestData() {
    }

    override fun initPresenter() {
    }

    override fun getFreezeCount(): Int {
            // The picker is looked up on every call, so this works only while the view exists,
            // because requireView throws otherwise.
            val picker = requireView().findViewById<NumberPicker>(R.id.numberPicker)
            return picker.value
        }

    override fun getMembershipId(): String {
            arguments?.let {
                // Returns the detail's id, or an empty string when the key is missing or holds
                // null; the cast expects a MembershipDetail under the key.
                return (it.getSerializable(MEMBERSHIP_DETAIL_KEY) as MembershipDetail?)?.id ?: ""
            }

            return ""
        }


    companion object {

        /**
         * This matches Freeze3Fragment's key, so arguments copied from that fragment resolve here.
         */
        private const val MEMBERSHIP_DETAIL_KEY = "membership_detail_key"

        fun newInstance(membershipDetail: MembershipDetail): FreezeHistoryFragment {
            val args = Bundle()
            args.putSerializable(MEMBERSHIP_DETAIL_KEY, membershipDetail)

            val freezeFragment = FreezeHistoryFragment()
            freezeFragment.arguments = args
            return freezeFragment
        }
    }


}
