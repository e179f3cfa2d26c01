/*
 * Gson wrapper that carries the membership list under the "memberships" key.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto

import com.google.gson.annotations.SerializedName

data class ClubCardsResponseDto(@SerializedName("memberships") val memberships: List<MembershipDto>)
