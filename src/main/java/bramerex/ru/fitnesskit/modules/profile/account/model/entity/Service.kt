/*
 * Serializable service record; status defaults to an empty string, count and duration to zero, and
 * endDate, read from end_date, may be null.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class Service(
        var id: String,
        var name: String,
        var status: String = "",
        var count: Int = 0,
        var duration: Int = 0,
        @SerializedName("end_date") var endDate: Date?
):Serializable
