/*
 * Hosts the app's screens under a bottom tab bar and shows or clears a badge on the chat tab.
 * createMenu builds a BottomNavigationBar from this activity and the navigator, and the
 * back-press, badge and first-screen methods all work through that bar. A local broadcast receiver
 * is registered in onCreate and unregistered in onDestroy. When a chat notification arrives, it
 * adds a badge view inside the chat tab's item view, and hideChatIndicator removes that view
 * again.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings

open class BottomNavigationBarActivity : MainActivity() {

    /**
     * Assigned only in createMenu. Because it is lateinit, any method here that reads it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var navigationBar: BottomNavigationBar

    /**
     * Responds only to the chat notification action. Because it is registered with
     * LocalBroadcastManager, it hears only broadcasts sent inside this app's process.
     */
    val broadCastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == FitnessKitApp.CHAT_NOTIFICATION) {
                showChatIndicator()
            }
        }
    }

    override fun createMenu() {
        navigationBar = BottomNavigationBar(this, navigator)
        navigationBar.initBottomNavigationBar()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_tab_bar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter(FitnessKitApp.CHAT_NOTIFICATION))
        setEmptyToolbarTitle()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        super.onDestroy()
    }

    override fun openSideMenu() {
    }

    fun hideNavigationBar() {
        val navigationBarView = findViewById<BottomNavigationView>(R.id.bottomNavigationBar)
        navigationBarView.visibility = View.GONE
    }

    fun showNavigationBar() {
        val navigationBarView = findViewById<BottomNavigationView>(R.id.bottomNavigationBar)
        navigationBarView.visibility = View.VISIBLE
    }

    /**
     * The tab bar handles back first, then the screen is forced to portrait. If a fragment tagged
     * SmsLoginFragment exists, the back stack is popped instead of running the default back
     * action.
     */
    override fun onBackPressed() {
        navigationBar.onBackPressed()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (supportFragmentManager.findFragmentByTag("SmsLoginFragment") == null) {
            super.onBackPressed()
        } else {
            // Pops by back stack entry name and removes that entry too, so this only works if the
            // entry was added under the same string as the fragment tag.
            supportFragmentManager.popBackStack("SmsLoginFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Uses the chat item's index in the menu as the child index inside the
     * BottomNavigationMenuView, so item views must be in menu order. The badge is added only when
     * no view with id badge exists, so repeated notifications leave a single badge. If either safe
     * cast fails, nothing is added.
     */
    override fun showChatIndicator() {
        val bottomNavigationView = navigationBar.bottomNavigationBar
        val bottomMenuItems = bottomNavigationView.menu
        val bottomMenuSize = bottomMenuItems.size()
        for (i in 0 until bottomMenuSize) {
            val menuItem = bottomMenuItems.getItem(i)
            // chat tab
            if (menuItem.itemId == ModuleTypes.CHAT) {
                val bottomMenuView = bottomNavigationView.getChildAt(0) as? BottomNavigationMenuView
                val bottomItemView = bottomMenuView?.getChildAt(i) as? BottomNavigationItemView
                val badgeLayout =
                    LayoutInflater.from(this)
                        .inflate(R.layout.badge_layout, bottomMenuView, false)

                // Centres the badge horizontally, then moves it down by the design margin and
                // right by one badge width.
                val badgeParams = FrameLayout.LayoutParams(badgeLayout.layoutParams)
                badgeParams.gravity = Gravity.CENTER_HORIZONTAL
                badgeParams.topMargin =
                    resources.getDimension(R.dimen.design_bottom_navigation_margin).toInt()
                badgeParams.leftMargin =
                    resources.getDimension(R.dimen.chat_badge_size).toInt()
                val badge = bottomItemView?.findViewById<View>(R.id.badge)
                bottomItemView?.let {
                    if (badge == null) {
                        bottomItemView.addView(badgeLayout, badgeParams)
                    }
                }
            }
        }
    }

    /**
     * Finds the chat tab's item view in the same way as showChatIndicator and detaches the badge
     * view from it.
     */
    override fun hideChatIndicator() {
        val bottomNavigationView = navigationBar.bottomNavigationBar
        val bottomMenuItems = bottomNavigationView.menu
        val bottomMenuSize = bottomMenuItems.size()
        for (i in 0 until bottomMenuSize) {
            val menuItem = bottomMenuItems.getItem(i)
            // chat tab
            if (menuItem.itemId == ModuleTypes.CHAT) {
                val bottomMenuView = bottomNavigationView.getChildAt(0) as? BottomNavigationMenuView
                val bottomItemView = bottomMenuView?.getChildAt(i) as? BottomNavigationItemView
                bottomItemView?.let {
                    val badge = bottomItemView.findViewById<View>(R.id.badge)
                    bottomItemView.removeView(badge)
                }
            }
        }
    }

    override fun openFirstFragment() {
        // Reading index 0 throws IndexOutOfBoundsException if SideMenuSettings.items is empty.
        val menuItem = SideMenuSettings.items[0]
        // With no tabs before the More tab, More is opened instead of the first side menu item.
        navigationBar.presenter.menuItemSelected(if (Settings.MORE_TAB_NUMBER == 0) ModuleTypes.MORE else menuItem.type)
    }
}
