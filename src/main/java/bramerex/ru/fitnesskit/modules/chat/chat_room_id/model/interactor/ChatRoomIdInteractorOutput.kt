/*
 * The three outcomes of a room lookup: found, client not found, other failure.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData

interface ChatRoomIdInteractorOutput {
    fun getChatRoomSuccess(roomId: Int, user: UserProfileData)
    fun getChatErrorUserNotFound()
    fun error()
}
