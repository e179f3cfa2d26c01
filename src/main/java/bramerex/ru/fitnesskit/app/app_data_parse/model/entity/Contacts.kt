/*
 * Holds the contact screen's title and a flag for hiding text drawn over an image, both nullable.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Contacts(
        @SerializedName("should_hide_text_on_image")
        val should_hide_text_on_image: Boolean?,
        @SerializedName("title")
        val title: String?
)
