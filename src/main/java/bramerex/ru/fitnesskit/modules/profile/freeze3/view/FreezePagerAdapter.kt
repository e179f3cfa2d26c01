/*
 * Supplies the pages of a freeze-section view pager. Each fragment is built lazily on its first
 * request and then reused. Page titles come from string resources through TAB_TITLES, and getCount
 * caps the positions the pager asks for.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FreezePagerAdapter(
    var context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    val freezeManageFragment: FreezeManageFragment by lazy {
        FreezeManageFragmentInit {

        }
    }
    val freezeHistoryFragment: FreezeHistoryFragment by lazy {
        FreezeHistoryFragment()
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> freezeHistoryFragment
            0 -> freezeManageFragment
            else -> freezeManageFragment
        }
    }

    override fun getPageTitle(position: Int): CharSequence? =
        context.getString(TAB_TITLES[position])


    /**
     * With a count of 1, the pager only ever requests position 0.
     */
    override fun getCount(): Int {
        return 1
    }

}
