/*
 * What the payment screen supplies and shows. It supplies the Payment passed to it (null when
 * absent) and the amount typed into the form, and it shows the club, the payment form and the
 * amount form.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PaymentView : BaseView {
    fun getPaymentData(): Payment?
    fun showPaymentForm(form: PaymentFormData)
    fun getAmountFromForm(): Float
    fun showClub(club: ClubData)
    fun showPaymentAmountForm()
}
