/*
 * Wires up the phone-entry screen. It builds a router on the fragment's navigator and a resources
 * provider from its context, then links the presenter and the fragment in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.login2

import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.profile.login2.presenter.SmsLogin2PresenterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.router.SmsLogin2RouterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment

class SmsLogin2Assembler {
    fun assemble(view: SmsLogin2Fragment) {
        val router = SmsLogin2RouterImpl(view.fragmentNavigator)
        // requireContext() throws if the fragment is not attached at this point.
        val resourcesProvider = ResourcesProviderImpl(view.requireContext())
        val presenter = SmsLogin2PresenterImpl(router, resourcesProvider)
        presenter.view = view
        view.setPresenter(presenter)
    }
}
