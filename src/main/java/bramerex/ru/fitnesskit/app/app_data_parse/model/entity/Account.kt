/*
 * Gson model of account display settings. It holds a flag for whether membership details are
 * available, plus background and text color strings for the active, frozen and not-active states.
 * Every field is nullable, so Gson can leave a field null when its key is absent from the JSON.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

data class Account(@SerializedName("is_membership_detail_available")
                   val is_membership_detail_available: Boolean?,
                   @SerializedName("active_color")
                   val active_color: String?,
                   @SerializedName("frozen_color")
                   val frozen_color: String?,
                   @SerializedName("not_active_color")
                   val not_active_color: String?,
                   @SerializedName("not_active_text_color")
                   val not_active_text_color: String?,
                   @SerializedName("active_text_color")
                   val active_text_color: String?,
                   @SerializedName("frozen_text_color")
                   val frozen_text_color: String?)
