/*
 * Converts a list of DTOs with nullable fields into Membership entities, one per DTO and in the
 * same order, filling every missing value with a default: an empty string for text, 0 for numbers
 * and false for flags.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.mapper

import bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto.MembershipDto
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership

class MembershipDtoMapperImpl : MembershipDtoMapper {
    override fun map(dto: List<MembershipDto>): List<Membership> {
        val listClubCards: MutableList<Membership> = mutableListOf()

        dto.forEach {
            // Arguments are positional and must follow Membership's constructor order; a null
            // price becomes 0, which ClubCardsMapperImpl then turns into a hidden buy button.
            listClubCards.add(
                Membership(
                    it.category ?: "",
                    it.daysCount ?: 0,
                    it.description ?: "",
                    it.freezeDaysCount ?: 0,
                    it.fullDescriptionUrl ?: "",
                    it.id ?: "",
                    it.imageUrl ?: "",
                    it.isMembership ?: false,
                    it.name ?: "",
                    it.needVerification ?: false,
                    it.oldPrice ?: 0,
                    it.price ?: 0
                )
            )
        }

        return listClubCards
    }
}
