/*
 * Builds a "more" screen with a header, a list of further menu entries, and badges for
 * notification and online counts. The header shows either the signed-in user's name and round
 * avatar or an area for users who are not signed in. initViewsKotlin sets up the header, attaches
 * the list adapter and sizes both logos from MoreSettings dp values. Each tap, whether on a header
 * area, the notification icon or a list row, goes to presenter.menuItemSelected with a ModuleTypes
 * value. The presenter is set up by MoreAssembler2 in initPresenter, and requestData asks it to
 * reload.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.MoreAssembler2
import bramerex.ru.fitnesskit.app.menu.MoreSettings
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.UIUtils

class MoreFragment2 : BaseFragment<SideMenuPresenter>(), SideMenuView {

	/**
	 * Lazy, so the adapter is built on first use in initViewsKotlin; the lambda reads presenter
	 * only when a row is tapped, so the presenter must be assigned by then.
	 */
	private val moreMenuItemsAdapter: MoreMenuItemsAdapter by lazy {
		MoreMenuItemsAdapter { presenter.menuItemSelected(it) }
	}


	override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
		super.initViewsKotlin(view, savedInstanceState)

		setToolbarTitle("", false)

		initHeader()
		requireView().findViewById<RecyclerView>(R.id.rvMenuItems).adapter = moreMenuItemsAdapter
		// Both logos get the same size; the mutated params are assigned back so the ImageView lays
		// itself out again with the new width and height.
		var imageParams: ViewGroup.LayoutParams = requireView().findViewById<ImageView>(R.id.ivLogoUnregister).layoutParams
		imageParams.width = (UIUtils.convertDpToPixel(MoreSettings.LOGO_WIDTH)).toInt()
		imageParams.height = (UIUtils.convertDpToPixel(MoreSettings.LOGO_HEIGHT)).toInt()
		requireView().findViewById<ImageView>(R.id.ivLogoUnregister).layoutParams = imageParams

		imageParams = requireView().findViewById<ImageView>(R.id.ivLogoRegister).layoutParams
		imageParams.width = (UIUtils.convertDpToPixel(MoreSettings.LOGO_WIDTH)).toInt()
		imageParams.height = (UIUtils.convertDpToPixel(MoreSettings.LOGO_HEIGHT)).toInt()
		requireView().findViewById<ImageView>(R.id.ivLogoRegister).layoutParams = imageParams
	}

	private fun initHeader() {
		val user = User.instance
		// The two header areas are mutually exclusive: exactly one is visible, chosen by the same
		// isAuthenticated flag.
		requireView().findViewById<View>(R.id.moreRegisterArea).visibility = if (user.isAuthenticated) View.VISIBLE else View.GONE
		requireView().findViewById<View>(R.id.moreUnregisterArea).visibility = if (user.isAuthenticated) View.GONE else View.VISIBLE

		if (user.isAuthenticated) {
			val fullName = user.name + " " + user.lastName
			requireView().findViewById<TextView>(R.id.tvUserName).text = fullName
			// The avatar is loaded only for a signed-in user and is cropped to a circle.
			GlideApp.with(requireContext())
					.load(user.imageURL)
					.circleCrop()
					.into(requireView().findViewById<ImageView?>(R.id.ivAvatarPhoto))
		}


		// Menu item types: 17 - registered user area, 13 - unregistered user area, 7 - notifications
		requireView().findViewById<View>(R.id.moreRegisterArea).setOnClickListener {
			presenter.menuItemSelected(ModuleTypes.ACCOUNT)
		}

		requireView().findViewById<View>(R.id.moreUnregisterArea).setOnClickListener {
			presenter.menuItemSelected(ModuleTypes.SMS_LOGIN)
		}

		requireView().findViewById<ImageView>(R.id.ivNotifications).setOnClickListener {
			presenter.menuItemSelected(ModuleTypes.MESSAGES)
		}
	}

	override fun updateOnlineCount(count: Int) {
		// Both lookups use safe calls. The online area is shown on the first count update, and
		// nothing in this class hides it again.
		requireView().findViewById<LinearLayout?>(R.id.llClientsInClubArea)?.visibility = View.VISIBLE
		requireView().findViewById<TextView?>(R.id.tvOnlineCount)?.text = count.toString()
	}

	override fun updateNotificationCount(count: Int) {
		requireView().findViewById<TextView?>(R.id.tvNotificationCount)?.run {
			// Counts of 99 and above are capped, so 150 shows "99". A count of zero hides the
			// badge, while any other value, including a negative one, shows it.
			text = if (count >= 99) "99" else count.toString()
			visibility = if (count != 0) View.VISIBLE else View.GONE
		}
	}

	/**
	 * The club name is not shown on this screen.
	 */
	override fun showClub(name: String) {}

	override fun initPresenter() {
		MoreAssembler2().assemble(this)
	}

	override fun getScreenName(): String = getString(R.string.menu_more)

	override fun requestData() {
		presenter.reload()
	}

	override fun getLayoutResource(): Int = R.layout.more_fragment2

	override fun clearPresenter() {}

	override fun updateView() {}
}
