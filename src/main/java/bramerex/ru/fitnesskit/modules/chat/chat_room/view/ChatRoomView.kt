/*
 * Room list screen contract on top of BaseView, driven by its presenter.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import bramerex.ru.fitnesskit.base.BaseView

interface ChatRoomView : BaseView {
    fun updateView()
    fun showAddChatButton()
}
