/*
 * Starts the next screen from the splash activity: either the main host chosen by
 * Settings.MENU_TYPE or SelectClubActivity. Both methods only start an activity; neither finishes
 * the splash.
 */
package bramerex.ru.fitnesskit.app.splash.router

import android.app.Activity
import android.content.Intent
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity
import bramerex.ru.fitnesskit.modules.selectclub.SelectClubActivity

open class SplashRouterImpl(private val activity: Activity) : SplashRouter {

    /** The main host that Settings.MENU_TYPE names. */
    override fun openMainApp() {
        // Any MENU_TYPE other than SIDE_MENU_TYPE opens the tab-bar host.
        val host = if (Settings.MENU_TYPE == Settings.SIDE_MENU_TYPE) MainActivity::class.java
        else BottomNavigationBarActivity::class.java
        activity.startActivity(Intent(activity, host))
    }

    override fun openSelectClub() {
        activity.startActivity(Intent(activity, SelectClubActivity::class.java))
    }
}
