/*
 * Shows the "More" screen as a ListView whose rows come from SideMenuPresenter through
 * MoreListViewAdapter. The list has an optional profile header and a logo footer. initPresenter
 * wires the presenter through MoreAssembler, requestData reloads it, and updateView refreshes the
 * adapter. A row tap opens the account screen or the presenter item that the row maps to.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import kotlinx.android.synthetic.main.more_fragment.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.MoreAssembler
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.ui.ProfileHeaderView
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.UIUtils

class MoreFragment : BaseFragment<SideMenuPresenter>(), SideMenuView {

    lateinit var adapter: MoreListViewAdapter
    lateinit var headerView: ProfileHeaderView

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("", 0)
        initHeader()
        initFooter()
        // The adapter is given the presenter, so the presenter must already be assembled when the
        // views are initialised.
        adapter = MoreListViewAdapter(activity, presenter)
        requireView().menu_list_view.adapter = adapter
        requireView().menu_list_view.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (isProfileHeaderClicked(position)) {
                // profile item
                presenter.menuItemSelected(ModuleTypes.ACCOUNT)
            } else {
                with(presenter) {
                    // list rows follow the items already shown in the tab bar
                    val index = position - requireView().menu_list_view.headerViewsCount + Settings.TAB_BAR_ITEMS_COUNT
                    // The cast throws ClassCastException if getData returns anything other than a
                    // MenuItem.
                    menuItemSelected((getData(index) as MenuItem).type)
                }
            }
        }
    }

    override fun updateOnlineCount(count: Int) {

    }

    override fun updateNotificationCount(count: Int) {

    }

    override fun showClub(name: String) {
        headerView.showClub(name)
    }

    override fun updateView() {
        adapter.notifyDataSetChanged()
    }

    /**
     * headerView is always created, even when it is not added to the list, so showClub and setData
     * can always use it. Without the header, the list gets a top padding of
     * PROFILE_HEADER_MARGIN_TOP dp converted to pixels.
     */
    private fun initHeader() {
        headerView = ProfileHeaderView(context)
        if (Settings.PROFILE_AVAILABLE) {
            requireView().menu_list_view.addHeaderView(headerView)
        } else {
            requireView().menu_list_view.setPadding(0, UIUtils.convertDpToPixel(PROFILE_HEADER_MARGIN_TOP.toFloat()).toInt(), 0, 0)
        }

        if (Settings.SHOW_CLUB)
            presenter.requestClub()

        val user = User.getInstance()
        if (user.isAuthenticated) {
            // The display name is the first name and last name joined by one space.
            headerView.setData(user.imageURL, "${user.name} ${user.lastName}")
        }
    }

    private fun initFooter() {
        // Looks up the overlay drawable by name at runtime. A result of 0 means no such drawable
        // exists.
        val drawRes = resources.getIdentifier("logo_overlay", "drawable", FitnessKitApp.PACKAGE_NAME)
        if (drawRes  != 0 ) {
            requireView().logo.setImageResource(drawRes)
            requireView().logo.scaleType = ImageView.ScaleType.CENTER_CROP

            var params = requireView().logoCardView.layoutParams as? LinearLayout.LayoutParams
            // A negative bottom margin equal to the corner radius pulls the card down by its
            // corner radius.
            params?.bottomMargin = -resources.getDimension(R.dimen.more_logo_overlay_corner_radius).toInt()
            requireView().logoCardView.layoutParams = params
            // hides a logo that ends up too small once laid out, then unregisters itself
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            // The variable is declared before the lambda so the listener can unregister itself
            // after its first layout pass.
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    if (drawRes != 0) {
                        // After layout, the logo is hidden if its height is under 96 dp in pixels.
                        if (requireView().logo.height < UIUtils.convertDpToPixel(96f)) {
                            requireView().logo.visibility = View.GONE
                        }
                    }
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            }
            view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        } else {
            requireView().logo.setPadding(0, 0, 0, 0)
        }
    }

    override fun clearPresenter() {

    }

    override fun getScreenName(): String {
        return getString(R.string.menu_more)
    }

    override fun initPresenter() {
        MoreAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.reload()
    }

    override fun getLayoutResource(): Int {
        return R.layout.more_fragment
    }

    /**
     * True only for row 0 while exactly one header view is attached, which is the profile header
     * added in initHeader.
     */
    private fun isProfileHeaderClicked(position: Int) = position == 0 && requireView().menu_list_view != null && requireView().menu_list_view.headerViewsCount == 1

    companion object {

        private val PROFILE_HEADER_MARGIN_TOP = 16
    }
}
