/*
 * Creates the freeze screen's presenter and the two interactors it uses on first use and caches
 * them, wiring both interactors' output to the presenter when the presenter is built. The caches
 * last until clearPresenter and clearInteractor reset them; later calls then create new objects.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenterImpl
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorImpl
import bramerex.ru.fitnesskit.network.interceptors.CookieManager

/**
 * Keeps the menu freeze screen's presenter and its interactors (the client's cards, a card's
 * details) until the navigator clears them.
 */
class FreezeComponents(private val appComponent: AppComponent) {
    private var accountInteractor: AccountInteractorImpl? = null
    private var interactor: MembershipDetailsInteractorImpl? = null
    private var presenter: FreezePresenterImpl? = null

    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        // Both interactors come from their cached accessors, so the presenter and the output
        // wiring refer to the same instances.
        fun presenter(): FreezePresenter = this@FreezeComponents.presenter ?: FreezePresenterImpl(accountInteractor(), interactor()).also {
            this@FreezeComponents.presenter = it
            accountInteractor().output = it
            interactor().output = it
        }
    }

    private fun accountInteractor() = accountInteractor ?: AccountInteractorImpl(
        appComponent.db(), CookieManager(FitnessKitApp.getAppContext()), appComponent.fcmTokenManager()
    ).also { accountInteractor = it }

    private fun interactor() = interactor ?: MembershipDetailsInteractorImpl(appComponent.db()).also { interactor = it }

    fun clearPresenter() {
        presenter = null
    }

    /**
     * Clearing only the interactors leaves a cached presenter holding the old ones until
     * clearPresenter is also called.
     */
    fun clearInteractor() {
        accountInteractor = null
        interactor = null
    }
}
