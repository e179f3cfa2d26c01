/*
 * Builds the SMS code screen's dependencies from the application component and the fragment's
 * context, then gives the fragment its presenter. The presenter's constructor already sends a code
 * request. Its output is set on the interactor right after construction, so replies reach that
 * same presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter.SmsInputPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment

class SmsInputAssembler {
    fun assemble(view: SmsInputFragment) {
        // Nothing to assemble while the fragment is not attached
        val context = view.context ?: return
        val db = FitnessKitApp.components(context).appComponent().db()
        val userManager = FitnessKitApp.components(context).appComponent().userManager()
        val fcmTokenManager = FitnessKitApp.components(context).appComponent().fcmTokenManager()
        val analytics = AnalyticsManager(context)
        val interactor = SmsLoginInteractorImpl(db, fcmTokenManager, userManager, analytics)
        val router = SmsInputRouterImpl(view.fragmentNavigator)

        val resourcesProvider = ResourcesProviderImpl(context)

        // also returns the presenter itself, so the fragment's presenter and the interactor's
        // output are one instance.
        view.presenter = SmsInputPresenterImpl(interactor, router, view, resourcesProvider).also { interactor.output = it }
    }
}
