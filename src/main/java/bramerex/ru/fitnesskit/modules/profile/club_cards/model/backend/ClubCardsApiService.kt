/*
 * Retrofit endpoint that fetches a club's cards as one Observable response, selected by the
 * integer club_id query parameter.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.backend

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto.ClubCardsResponseDto

interface ClubCardsApiService {

    @GET("/memberships/club_cards/")
    fun requestClubCards(@Query("club_id") clubId: Int): Observable<ClubCardsResponseDto>
}
