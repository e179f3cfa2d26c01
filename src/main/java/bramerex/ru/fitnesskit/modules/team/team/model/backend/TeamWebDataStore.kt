/*
 * Retrofit endpoint returning the whole team of one club, identified by the club_id query
 * parameter.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.backend

import bramerex.ru.fitnesskit.modules.team.team.model.dto.CoachDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TeamWebDataStore {
    @GET("/team/get_team/")
    fun getTeam(@Query("club_id") clubId: Int): Observable<List<CoachDto>>
}
