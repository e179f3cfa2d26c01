/*
 * Serializable membership record; Gson fills endDate from the JSON key end_date, and endDate may
 * be null.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class Membership(var id: String,
                 var name: String,
                 var status: String,
                 @SerializedName("end_date") var endDate: Date?
):Serializable
