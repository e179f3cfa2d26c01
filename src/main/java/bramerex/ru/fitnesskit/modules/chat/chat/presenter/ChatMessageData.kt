/*
 * Holds one chat message: sender side, text and timestamp.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import java.util.Date

class ChatMessageData(val isMyMessage: Boolean, val text: String, val date: Date)
