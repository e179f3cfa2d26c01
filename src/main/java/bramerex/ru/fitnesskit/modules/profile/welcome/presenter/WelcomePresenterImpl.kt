/*
 * Forwards the continue-button press to the router, which opens its pending module.
 */
package bramerex.ru.fitnesskit.modules.profile.welcome.presenter

import bramerex.ru.fitnesskit.base.BaseRouter

class WelcomePresenterImpl (private val router: BaseRouter) : WelcomePresenter {

    override fun continueBtnClicked() {
        router.openPendingModule()
    }
}
