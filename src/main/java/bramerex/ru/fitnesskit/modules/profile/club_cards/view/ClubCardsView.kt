/*
 * Club cards screen, which displays the mapped card rows.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.view

import bramerex.ru.fitnesskit.base.BaseView

interface ClubCardsView : BaseView {
    fun showCards(clubCards: List<Any>)
}
