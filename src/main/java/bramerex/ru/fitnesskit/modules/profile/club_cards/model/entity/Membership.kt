/*
 * Non-null domain form of a membership, which the interactor emits after the mapper converts the
 * MembershipDto list.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity

data class Membership(
    val category: String,
    val daysCount: Int,
    val description: String,
    val freezeDaysCount: Int,
    val fullDescriptionUrl: String,
    val id: String,
    val imageUrl: String,
    val isMembership: Boolean,
    val name: String,
    val needVerification: Boolean,
    val oldPrice: Int,
    val price: Int
)
