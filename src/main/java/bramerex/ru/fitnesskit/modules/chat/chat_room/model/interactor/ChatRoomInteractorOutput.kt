/*
 * Callbacks from ChatRoomInteractorImpl: the loaded rooms, and a client id taken from the
 * client-search storage.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomData

interface ChatRoomInteractorOutput {
    fun receivedChatData(chatRoomsData: List<ChatRoomData>)
    fun receivedClientId(clientId: String)
}
