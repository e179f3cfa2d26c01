/*
 * Hosts a tabbed freeze screen. A ViewPager backed by a lazily created FreezePagerAdapter shows a
 * manage page and a history page, and a TabLayout is bound to the pager for its tabs. newInstance
 * stores the membership detail in the arguments. initViewsKotlin hands those same arguments to
 * both pages before attaching the adapter.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.view

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.freeze2.presenter.Freeze2Presenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

class Freeze3Fragment : BaseFragment<Freeze2Presenter>(), BaseView {

    /**
     * Created lazily because requireContext and childFragmentManager need an attached fragment; it
     * is first accessed in initViewsKotlin.
     */
    private val freezePagerAdapter by lazy {
        FreezePagerAdapter(requireContext(), childFragmentManager)
    }


    override fun getLayoutResource() = R.layout.freeze_fragment3


    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_freeze3_title))
        showToolbarBackButton(true)

        // Both pages read the membership from this fragment's arguments.
        freezePagerAdapter.freezeManageFragment.arguments = arguments
        freezePagerAdapter.freezeHistoryFragment.arguments = arguments

        // The adapter is set before setupWithViewPager, so the TabLayout can build its tabs from
        // the adapter's pages.
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = freezePagerAdapter
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // This looks up the same ViewPager by id again, rather than reusing viewPager.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.viewPager))
    }


    companion object {

        /**
         * The membership detail is stored in the arguments under this key, and the history page
         * reads it with an identical string.
         */
        private const val MEMBERSHIP_DETAIL_KEY = "membership_detail_key"

        fun newInstance(membershipDetail: MembershipDetail): Freeze3Fragment {
            val args = Bundle()
            // The service list is cleared before serialization, which shrinks the bundle and also
            // changes the caller's object.
            membershipDetail.services = emptyList()
            args.putSerializable(MEMBERSHIP_DETAIL_KEY, membershipDetail)
            val freezeFragment = Freeze3Fragment()
            freezeFragment.arguments = args
            return freezeFragment
        }
    }
}
