/*
 * Holds one optional title string mapped from the JSON key title.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class PersonalAppointment(
    @SerializedName("title")
    val title: String?
)
