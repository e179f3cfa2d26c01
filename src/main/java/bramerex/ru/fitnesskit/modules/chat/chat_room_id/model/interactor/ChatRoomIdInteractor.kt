/*
 * Starts the lookup of the room for a client id.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

interface ChatRoomIdInteractor {
    fun requestChatRoomId(id: String)
}
