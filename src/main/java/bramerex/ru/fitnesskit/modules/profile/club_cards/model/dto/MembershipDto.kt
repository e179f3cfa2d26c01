/*
 * Gson shape of one membership as it arrives; every property is nullable, because a key missing
 * from the JSON leaves its property null.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Keys are matched as written: all are snake_case except "imageUrl".
 */
class MembershipDto(
    @SerializedName("category") val category: String?,
    @SerializedName("days_count") val daysCount: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("freeze_days_count") val freezeDaysCount: Int?,
    @SerializedName("full_description_url") val fullDescriptionUrl: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("is_membership") val isMembership: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("need_verification") val needVerification: Boolean?,
    @SerializedName("old_price") val oldPrice: Int?,
    @SerializedName("price") val price: Int?
)
