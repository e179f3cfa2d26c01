package bramerex.ru.fitnesskit.base.network.dto

import com.google.gson.annotations.SerializedName

/** An error answer: a short message and the full one. */
class ErrorWithMessageDto(
    val message: String?,
    @SerializedName("full_message") val fullMessage: String?
)
