/*
 * Loads the account profile from the backend and hands it to the interactor's output together with
 * the locally stored user, and performs logout. Network calls run on a new thread, and results are
 * delivered on the Android main thread. Each emitted profile, and also an error, leads to one
 * receiveAccountData call. exit clears the local session state first and only then sends the
 * logout request.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmTokenManager
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.network.interceptors.CookieManager
import bramerex.ru.fitnesskit.user.User

class AccountInteractorImpl(
        db: DB,
        private val cookieManager: CookieManager,
        private val fcmTokenManager: FcmTokenManager
) : BaseInteractor<AccountInteractorOutput>(db),
        AccountInteractor {

    override fun requestProfile() {
        requestFullProfileData()
    }

    /**
     * Combines fields of the User singleton with the name of the club currently selected in the
     * database; gender is a fixed literal and is not read from the user.
     */
    private fun getUser(): UserData =
            User.instance.run {
                UserData(
                        name = name,
                        lastName = lastName,
                        email = email,
                        birthDate = birthDate,
                        imageUrl = imageURL,
                        clubName = db.getSelectedClub().club.name,
                        gender = "Мужской"
                )
            }

    private fun requestFullProfileData() {
        // On failure the error goes to ErrorHandler, and the output still receives the local user
        // with five empty lists and zero debt, so the screen gets data even without a server
        // response.
        ServiceFactory.getAccountApiService()
                .fullProfile
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveAccountData(AccountData(
                                    getUser(),
                                    emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                                    0f
                            ))
                        },
                        onNext = {
                            val debts = it.debts
                            var finalDebt = 0f
                            for (d in debts) {
                                // finalDebt is the sum of all debt costs: debts costing 100 and
                                // 250.5 give 350.5, and an empty debt list gives 0.
                                finalDebt += d.cost
                            }
                            interactorOutput.receiveAccountData(AccountData(
                                    getUser(),
                                    it.deposits,
                                    it.memberships,
                                    it.packages,
                                    it.services,
                                    it.debts,
                                    finalDebt
                            ))
                        }
                )
    }

    override fun exit() {
        // Cookies are cleared first, then the user singleton, and then the now empty user is
        // persisted. The logout request's result is ignored and its errors are swallowed, so the
        // local logout stands even if the network fails.
        cookieManager.clear()
        User.instance.clear()
        db.persistUser()
        ServiceFactory.getAccountApiService().exitFromUserAccount(fcmTokenManager.deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {})
    }

}
