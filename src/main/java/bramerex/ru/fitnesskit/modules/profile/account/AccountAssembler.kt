/*
 * Builds the account screen's module for a fragment: an interactor backed by the app database, the
 * FCM token manager and a cookie manager, and a presenter holding that interactor, a profile
 * mapper and a router bound to the fragment, which are then linked to each other. If the fragment
 * has no context, assemble returns before anything is created or linked.
 */
package bramerex.ru.fitnesskit.modules.profile.account

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.account.presenter.UserDataProfileMapperImpl
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouterImpl
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment
import bramerex.ru.fitnesskit.network.interceptors.CookieManager

class AccountAssembler {

    fun assemble(view: AccountFragment) {

        // ================== Interactor ================== //

        val interactor = AccountInteractorImpl(
                db = view.context?.let { FitnessKitApp.components(view.context).appComponent().db() } ?: return,
                fcmTokenManager = FitnessKitApp.components(view.context).appComponent().fcmTokenManager(),
                cookieManager = CookieManager(view.context ?: return)
        )

        // ================== Presenter ================== //

        val presenter = AccountPresenterImpl(
                interactor = interactor,
                userDataProfileMapper = UserDataProfileMapperImpl(),
                router = AccountRouterImpl(view)
        )

        // Linking happens after both objects exist, since the presenter takes the interactor in
        // its constructor while the interactor only receives the presenter afterwards, through its
        // output property.
        presenter.setView(view)
        interactor.output = presenter
        view.setPresenter(presenter)
    }

}
