/*
 * Callbacks to the payment presenter: a built form, the club's data, or a failure that carries no
 * details.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.interactor

import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PaymentInteractorOutput {
    fun receiveError()
    fun receivePaymentForm(form: PaymentFormData)
    fun receiveClub(club: ClubData)
}
