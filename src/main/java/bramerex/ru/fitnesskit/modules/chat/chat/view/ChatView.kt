/*
 * Screen contract for a chat: it gives the presenter its room id, which may be null, and shows the
 * companion toolbar, the messages and the outcome of a send.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData

interface ChatView : BaseView {
    fun getRoomId(): Int?
    fun showToolbar(companionInfoData: CompanionInfoData?)
    fun updateView(messagesData: List<ChatMessageData>)
    fun sendSuccess()
    fun sendError()
}
