/*
 * Wires up the SMS login screen. It takes the database, user manager and FCM token manager from
 * the app component and creates an analytics manager. It then links an interactor, a presenter and
 * a router to the given fragment. The interactor reports to the presenter, the presenter drives
 * the fragment and the router, and the fragment calls the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.login

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.login.presenter.SmsLoginPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.login.router.SmsLoginRouter
import bramerex.ru.fitnesskit.modules.profile.login.router.SmsLoginRouterImpl
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment

class SmsLoginAssembler {
    fun assemble(view: SmsLoginFragment) {
        // Wiring only happens when the fragment has a context; a detached fragment is left without
        // a presenter.
        view.context?.let { context ->
            val db = FitnessKitApp.components(context).appComponent().db()
            val userManager = FitnessKitApp.components(context).appComponent().userManager()
            val fcmTokenManager = FitnessKitApp.components(context).appComponent().fcmTokenManager()
            val analyticsManager = AnalyticsManager(context)

            val interactor = SmsLoginInteractorImpl(db, fcmTokenManager, userManager, analyticsManager)

            val presenter = SmsLoginPresenterImpl(interactor, ResourcesProviderImpl(context))
            presenter.view = view

            val router: SmsLoginRouter = SmsLoginRouterImpl(view.fragmentNavigator)

            interactor.output = presenter
            presenter.router = router
            view.presenter = presenter
        }
    }
}
