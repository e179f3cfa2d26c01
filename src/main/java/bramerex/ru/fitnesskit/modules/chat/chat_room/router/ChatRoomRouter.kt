/*
 * Navigation from the room list to a chat, by room id.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.router

interface ChatRoomRouter {
    fun openChat(roomId: Int, name: String)
}
