/*
 * Wires up the second account screen once the fragment has a context. It builds the interactor
 * from the app's database, cookie store and FCM token manager, then creates the mapper, router and
 * presenter. It links presenter and interactor both ways so interactor results reach the
 * presenter, and hands the presenter to the fragment last.
 */
package bramerex.ru.fitnesskit.modules.profile.account2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouterImpl
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.AccountMapperImpl
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.AccountPresenterImpl2
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2
import bramerex.ru.fitnesskit.network.interceptors.CookieManager

class AccountAssembler2 {

    fun assemble(view: AccountFragment2) {
        // A fragment without a context, such as one not yet attached, gets nothing wired and keeps
        // no presenter.
        view.context?.let {
            val db = FitnessKitApp.components(it).appComponent().db()
            val fcmTokenManager = FitnessKitApp.components(it).appComponent().fcmTokenManager()
            val interactor = AccountInteractorImpl(db, CookieManager(it), fcmTokenManager)
            val mapper = AccountMapperImpl()
            val router = AccountRouterImpl(view)
            val presenter = AccountPresenterImpl2(interactor, mapper, router)
            presenter.setView(view)
            interactor.output = presenter
            view.setPresenter(presenter)
        }
    }
}
