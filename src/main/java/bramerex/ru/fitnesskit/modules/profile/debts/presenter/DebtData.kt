/*
 * Gson-mapped debt: a name, a cost and a nullable date, plus a document id read from document_id.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import com.google.gson.annotations.SerializedName
import java.util.Date

class DebtData(
        var name: String = "",
        var cost: Float = 0f,
        var date: Date? = null,
        @SerializedName("document_id") var documentId: String = ""
)
