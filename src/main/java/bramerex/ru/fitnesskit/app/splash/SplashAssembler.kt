/*
 * Wires the splash screen: it gives the activity a presenter that picks the first screen, with a
 * router bound to the same activity.
 */
package bramerex.ru.fitnesskit.app.splash

import bramerex.ru.fitnesskit.app.splash.presenter.SplashPresenterImpl
import bramerex.ru.fitnesskit.app.splash.router.SplashRouterImpl
import bramerex.ru.fitnesskit.app.splash.view.SplashActivity

class SplashAssembler {

    fun assemble(activity: SplashActivity) {
        // The presenter receives the activity as its Context, which it uses to check whether a
        // club was chosen.
        activity.presenter = SplashPresenterImpl(activity, SplashRouterImpl(activity))
    }
}
