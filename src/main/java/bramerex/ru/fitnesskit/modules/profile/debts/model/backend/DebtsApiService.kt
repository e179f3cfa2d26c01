/*
 * Retrofit endpoints for debts: a GET that lists them as DebtData, and a POST without a body that
 * returns one Order covering all debts.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.backend

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtData

interface DebtsApiService {

    @GET("/accounts/debts/")
    fun getDebts(): Observable<List<DebtData>>

    @POST("/accounts/debts/order_for_all/")
    fun requestOrderForAllDebts(): Observable<Order>
}
