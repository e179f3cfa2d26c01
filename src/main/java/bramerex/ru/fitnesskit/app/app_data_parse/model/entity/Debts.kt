/*
 * Holds the background and text colours for showing debts, as nullable strings with no format
 * check.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Debts(
        @SerializedName("debt_background_color")
        val debt_background_color: String?,
        @SerializedName("debt_text_color")
        val debt_text_color: String?
)
