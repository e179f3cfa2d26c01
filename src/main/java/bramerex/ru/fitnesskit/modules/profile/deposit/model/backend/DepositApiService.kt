/*
 * Retrofit GET that returns one deposit's details and transactions, chosen by an id and a bonus
 * flag sent as query parameters.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.backend

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails

interface DepositApiService {

    @GET("/accounts/deposit_details/")
    fun getDepositDetails(@Query("id") id: String, @Query("bonus") bonus: Boolean): Observable<DepositDetails>
}
