/*
 * Request body for an SMS login tied to a club; the club id is sent as club_id.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.entity

import com.google.gson.annotations.SerializedName

class SmsLoginWithClubDto(
        var phone: String,
        var code: String,
        @SerializedName("club_id") var clubId: Int
)
