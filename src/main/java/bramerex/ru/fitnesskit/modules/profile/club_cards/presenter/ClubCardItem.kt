/*
 * Holds one club card as ready-to-display strings; the two Int fields carry View.GONE or
 * View.VISIBLE, as set by ClubCardsMapperImpl.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter

import java.io.Serializable

class ClubCardItem(
    val id: String,
    val name: String,
    val price: String,
    val daysCount: String,
    val freezeDayCount: String,
    val oldPrice: String,
    val isHiddenFreezeDayCount: Int,
    val description: String,
    val category: String,
    val isNeedVerification: Boolean,
    val isHiddenBtnBuy: Int
) : Serializable
