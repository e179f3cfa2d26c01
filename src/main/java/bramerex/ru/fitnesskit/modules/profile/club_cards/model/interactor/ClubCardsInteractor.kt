/*
 * Supplies club cards as an Observable list of Membership domain entities.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership

interface ClubCardsInteractor {
    fun requestClubCards(): Observable<List<Membership>>
}
