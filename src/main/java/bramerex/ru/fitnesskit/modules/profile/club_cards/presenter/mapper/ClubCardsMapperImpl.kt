/*
 * Turns Membership entities into the mixed row list the club cards screen displays. For each
 * membership it adds a ClubCardItem with text already formatted for display, then an
 * EmptySpaceItem(8) spacer. A freeze-day count or price of 0 becomes View.GONE, so the view hides
 * that row or the buy button. For example, 3 memberships yield 6 rows, and an empty input yields
 * an empty list.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper

import android.view.View
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem

class ClubCardsMapperImpl : ClubCardsMapper {
    override fun map(listMembership: List<Membership>): List<Any> {
        val listCards = mutableListOf<Any>()

        listMembership.forEach {
            val isHiddenFreezeDayCount: Int = when (it.freezeDaysCount) {
                0 -> View.GONE
                else -> View.VISIBLE
            }

            val isHiddenBtnBuy: Int = when (it.price) {
                0 -> View.GONE
                else -> View.VISIBLE
            }

            // Strip HTML tags and the "full description" link caption
            val description = (it.description).replace("<[^>]*>|Посмотреть подробное описание".toRegex(), "")

            // Arguments are positional in ClubCardItem's order; for example, daysCount 30 gives
            // "30 дней" and oldPrice 1500 gives "  ₽ 1500 ", padding spaces included.
            listCards.add(
                ClubCardItem(
                    it.id,
                    it.name,
                    it.price.toString(),
                    "${it.daysCount} дней",
                    "${it.freezeDaysCount} дней",
                    "  ₽ ${it.oldPrice} ",
                    isHiddenFreezeDayCount,
                    description,
                    it.category,
                    it.needVerification,
                    isHiddenBtnBuy
                )
            )

            // A spacer follows every card, including the last one.
            listCards.add(EmptySpaceItem(8))
        }

        return listCards
    }
}
