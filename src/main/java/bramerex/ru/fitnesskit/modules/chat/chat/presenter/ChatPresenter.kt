/*
 * Contract for one chat's presenter, built on BasePresenter with ChatInteractor; the view calls
 * these to load messages and companion info and to send text.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractor
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatView

abstract class ChatPresenter(interactor: ChatInteractor) : BasePresenter<ChatView, ChatInteractor>(interactor) {
    abstract fun clubNameDisplay(): String
    abstract fun requestMessages()
    abstract fun getCompanionInfoData(): CompanionInfoData?
    abstract fun getCompanionInfo()
    abstract fun sendTapped(text: String)
}
