/*
 * Room list entry and its last message; lastMessage and its text may be null.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

import java.util.Date

class ChatRoomData(val roomId: Int, val userProfile: UserProfileData, val lastMessage: LastMessageData?)

class LastMessageData(val userId: Int, val text: String?, val date: Date, val isRead: Boolean)
