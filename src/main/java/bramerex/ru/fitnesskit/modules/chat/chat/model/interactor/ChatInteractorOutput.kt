/*
 * Callbacks the chat interactor uses to deliver companion info, message lists, send outcomes and
 * an expired session to its listener.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.interactor

import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData

interface ChatInteractorOutput {
    fun receivedCompanionInfo(companionInfoData: CompanionInfoData)
    fun receivedMessages(messages: MutableList<ChatMessageData>)
    fun newMessagesAvailable()
    fun sendSuccess()
    fun sendError()
    fun authFailed()
}
