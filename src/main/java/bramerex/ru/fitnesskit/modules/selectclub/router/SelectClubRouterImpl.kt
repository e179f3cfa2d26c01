/*
 * Provides openMainApp through the splash router it extends, bound to the given activity.
 */
package bramerex.ru.fitnesskit.modules.selectclub.router

import android.app.Activity
import bramerex.ru.fitnesskit.app.splash.router.SplashRouterImpl

class SelectClubRouterImpl(activity: Activity) : SplashRouterImpl(activity), SelectClubRouter
