/*
 * Does the network and database work for the pre-payment presenter. It reads the selected club
 * from the database, fetches deposits and pays from a deposit. Each request subscribes on a new
 * thread and delivers its result on the Android main thread to interactorOutput, which the
 * assembler sets through setOutput.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.network.ServiceFactory

class PrePaymentInteractorImpl(db: DB) : BaseInteractor<PrePaymentInteractorOutput>(db), PrePaymentInteractor {

    /**
     * Copies only the name and ofertaUrl of the selected club into a fresh ClubData, so every
     * other field keeps its default.
     */
    override fun getClub(): ClubData {
        val club = ClubData()
        with(db.getSelectedClub().club) {
            club.name = name
            club.ofertaUrl = ofertaUrl
        }
        return club
    }

    override fun requestDeposits() {
        ServiceFactory.getPrePaymentApiService().getDeposits()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { deposits ->
                    interactorOutput.receiveDeposits(deposits)
                }, onError = {
                    ErrorHandler().handle(it)
                })
    }

    override fun payFromDeposit(serviceId: String, amount: Float, sellerId: String, depositId: String, debt: Boolean, orderId: String) {
        // Arguments go in positionally in the order PaymentFormParams takes them, with the sixth
        // fixed to false, so any reordering must match that constructor.
        val params = PaymentFormParams(amount, serviceId, sellerId, depositId, orderId, false, debt)
        // A failed request goes to ErrorHandler and is also reported as payFromDepositError, so
        // the presenter hears about it. In requestDeposits, an error reaches only ErrorHandler.
        ServiceFactory.getPrePaymentApiService().payFromDeposit(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it.code()) {
                        // A 200 response counts as success and a 403 goes to
                        // payFromDepositErrorNotEnough. Any other code, such as 500, falls to the
                        // generic error.
                        HTTP_OK -> interactorOutput.payFromDepositSuccess()
                        HTTP_FORBIDDEN -> interactorOutput.payFromDepositErrorNotEnough()
                        else -> interactorOutput.payFromDepositError()
                    }
                }, onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.payFromDepositError()
                })
    }

    companion object {
        private const val HTTP_OK = 200
        private const val HTTP_FORBIDDEN = 403
    }
}
