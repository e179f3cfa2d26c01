/*
 * Retrofit endpoints for the menu: unread counts for a device id, and the number of clients at a
 * club id. Each call returns an Observable of the parsed body.
 */
package bramerex.ru.fitnesskit.app.menu.model.backend

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import bramerex.ru.fitnesskit.app.menu.model.dto.ClientsCount
import bramerex.ru.fitnesskit.app.menu.model.dto.MenuBadges

interface MenuApiService {
    @GET("menu/badges/")
    fun getBadges(@Query("device_id") deviceId: String): Observable<MenuBadges>

    @GET("menu/clients_count/")
    fun getClientsCount(@Query("club_id") clubId: Int): Observable<ClientsCount>
}
