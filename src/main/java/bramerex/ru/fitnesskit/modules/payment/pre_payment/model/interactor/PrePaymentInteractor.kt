/*
 * Model operations for the pre-payment step: read the club, load deposits, and pay an order from a
 * deposit.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PrePaymentInteractor {
    fun getClub(): ClubData
    fun requestDeposits()
    fun payFromDeposit(serviceId: String, amount: Float, sellerId: String, depositId: String, debt: Boolean, orderId: String)
}
