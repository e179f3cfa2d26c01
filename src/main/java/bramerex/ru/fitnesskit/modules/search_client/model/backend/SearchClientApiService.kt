/*
 * Retrofit interface with one call, which posts the typed value as the body and emits the matching
 * clients.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.backend

import io.reactivex.Observable

import bramerex.ru.fitnesskit.modules.search_client.model.entity.FoundClient
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value

import retrofit2.http.Body
import retrofit2.http.POST

interface SearchClientApiService {

    @POST("/clients/search/")
    fun searchClients(@Body value: Value): Observable<List<FoundClient>>
}
