/*
 * Loads the selected club's membership cards from the network and turns the response into
 * Membership entities.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.mapper.MembershipDtoMapper
import bramerex.ru.fitnesskit.network.ServiceFactory

class ClubCardsInteractorImpl(
    private val db: DB,
    private val membershipDtoMapper: MembershipDtoMapper
) : ClubCardsInteractor {

    override fun requestClubCards(): Observable<List<Membership>> {
        // The club id is read when this method is called, not on subscription.
        val id = db.getSelectedClub().club.id

        // Each subscription starts the request on a new thread, then unwraps the memberships list
        // for the mapper.
        return ServiceFactory.getClubCardsApiService()
            .requestClubCards(id)
            .subscribeOn(Schedulers.newThread())
            .map { membershipDtoMapper.map(it.memberships) }
    }
}
