/*
 * Account row showing the club card icon with the club cards title.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class ClubCardsIconTitleItem : IconTitleItem(
        R.drawable.ic_club_card,
        "Клубные карты")
