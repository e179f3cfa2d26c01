/*
 * Opens the chat through the fragment's navigator, passing the room id, an empty string as the
 * second argument, and the name.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.router

import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment

class ChatRoomRouterImpl(private val fragment: ChatRoomFragment) : ChatRoomRouter {
    override fun openChat(roomId: Int, name: String) {
        fragment.fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", name))
    }
}
