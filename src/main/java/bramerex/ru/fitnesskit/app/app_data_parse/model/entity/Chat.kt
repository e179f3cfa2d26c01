/*
 * Holds the chat section's six colour values, for the text, bubble and time of incoming and
 * outgoing messages. Each is kept as the raw JSON string and is null when its key is absent.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances holding the same six strings are equal.
 */
data class Chat(
        @SerializedName("incoming_message_text_color")
        val incomingMessageTextColor: String?,
        @SerializedName("incoming_messages_bubble_color")
        val incomingMessagesBubbleColor: String?,
        @SerializedName("incoming_time_color")
        val incomingTimeColor: String?,
        @SerializedName("outgoing_message_text_color")
        val outgoingMessageTextColor: String?,
        @SerializedName("outgoing_messages_bubble_color")
        val outgoingMessagesBubbleColor: String?,
        @SerializedName("outgoing_time_color")
        val outgoingTimeColor: String?)
