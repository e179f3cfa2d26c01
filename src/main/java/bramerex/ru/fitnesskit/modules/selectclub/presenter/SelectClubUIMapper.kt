/*
 * Turns club data into list rows, each club followed by a divider, so three clubs give six rows. A
 * null name or address is shown as empty text.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SelectClubUIMapper {

    fun map(clubs: List<ClubData>): List<Any> = clubs.flatMap {
        listOf(ClubItem(it.id, it.name ?: "", it.address ?: "", it.isSelectedClub), FullDividerItem())
    }
}
