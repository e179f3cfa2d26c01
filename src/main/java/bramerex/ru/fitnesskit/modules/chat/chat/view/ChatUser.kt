/*
 * Adapts a name and id to the chat library's IChatUser interface.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.view

import com.github.bassaer.chatmessageview.model.IChatUser

class ChatUser(private val name: String, private val id: String) : IChatUser {
    override fun getId() = id
    override fun getName() = name
}
