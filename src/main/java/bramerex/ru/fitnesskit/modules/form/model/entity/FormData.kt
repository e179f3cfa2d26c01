/*
 * Form request body; Gson writes clubId under the key club_id.
 */
package bramerex.ru.fitnesskit.modules.form.model.entity

import com.google.gson.annotations.SerializedName

class FormData(val name: String, val phone: String, @SerializedName("club_id") val clubId: Int)
