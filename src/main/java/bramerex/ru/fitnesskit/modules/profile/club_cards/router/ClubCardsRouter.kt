/*
 * Opens the description of a tapped club card item.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.router

import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem

interface ClubCardsRouter {
    fun openCardDescription(item: ClubCardItem)
}
