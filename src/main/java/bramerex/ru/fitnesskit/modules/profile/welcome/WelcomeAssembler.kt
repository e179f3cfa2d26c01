/*
 * Wires the welcome screen: it builds a router over the fragment's navigator, gives that router to
 * a new presenter, and sets the presenter on the fragment.
 */
package bramerex.ru.fitnesskit.modules.profile.welcome

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.welcome.presenter.WelcomePresenterImpl
import bramerex.ru.fitnesskit.modules.profile.welcome.view.WelcomeFragment

class WelcomeAssembler {
    fun assemble(view: WelcomeFragment) {
        val router: BaseRouter = BaseRouterImpl(view.fragmentNavigator)
        val presenter = WelcomePresenterImpl(router)
        view.setPresenter(presenter)
    }
}
