/*
 * Holds one membership's details as returned by the membership-detail API, with Gson mapping the
 * snake_case JSON keys onto the annotated fields.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

/**
 * Implements Serializable; endDate is the only field Kotlin lets be null, and services reuses the
 * account module's Service type.
 */
class MembershipDetail(
        var name: String,
        var id: String,
        var type: String,
        var status: String,
        @SerializedName("end_date") var endDate: Date?,
        @SerializedName("total_freeze_count") var totalFreezeCount: Int,
        @SerializedName("freeze_balance") var freezeBalance: Int,
        @SerializedName("min_freeze_count") var minFreezeCount: Int,
        @SerializedName("total_guest_visits") var totalGuestsVisits: Int,
        @SerializedName("guest_visits_balance") var guestVisitsBalance: Int,
        var services: List<Service>
) : Serializable
