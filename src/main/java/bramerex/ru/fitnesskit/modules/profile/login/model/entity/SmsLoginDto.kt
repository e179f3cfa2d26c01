/*
 * Request body for the SMS login calls: every field defaults to empty so callers pass only what
 * they need, and the profile fields map to snake_case JSON names.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.entity

import com.google.gson.annotations.SerializedName

class SmsLoginDto(
        var phone: String = "",

        /** One-time code, which sent to SMS for authentication */
        var code: String = "",

        @SerializedName("first_name")
        var firstName: String = "",

        @SerializedName("last_name")
        var lastName: String = "",

        @SerializedName("date_of_birth")
        var dateOfBirth: String = "",

        var gender: String = ""
)
