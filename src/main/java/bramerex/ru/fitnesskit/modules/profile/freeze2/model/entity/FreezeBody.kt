/*
 * Freeze request body: membership_id plus an integer count, both mutable.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity

import com.google.gson.annotations.SerializedName

class FreezeBody(
        @SerializedName("membership_id") var membershipId: String,
        var count: Int
)
