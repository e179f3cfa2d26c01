/*
 * Opens the description screen for a tapped card by passing its ClubCardItem to a new
 * CurrentClubCardFragment, then switching to that fragment through the navigator of the BaseView
 * this router was built with.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.view.CurrentClubCardFragment
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem

class ClubCardsRouterImpl(private val fragment: BaseView) : ClubCardsRouter {
    override fun openCardDescription(item: ClubCardItem) {
        fragment.getFragmentNavigator().changeFragment(
            CurrentClubCardFragment(
                item
            )
        )
    }
}
