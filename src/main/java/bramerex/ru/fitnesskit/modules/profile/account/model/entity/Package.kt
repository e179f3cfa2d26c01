/*
 * Serializable account package with a name, status and count, plus a nullable end date read from
 * end_date.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class Package(
        var name: String,
        var status: String = "",
        var count: Int = 0,
        @SerializedName("end_date") var endDate: Date?
) : Serializable
