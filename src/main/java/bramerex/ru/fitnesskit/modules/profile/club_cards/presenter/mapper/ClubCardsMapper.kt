/*
 * Turns Membership entities into the untyped rows of the club-cards screen.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper

import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership

interface ClubCardsMapper {
    fun map(listMembership: List<Membership>): List<Any>
}
