/*
 * Notifications interactor contract: load, delete and mark read. Loaded lists go to the
 * MessagesInteractorOutput set on the base interactor.
 */
package bramerex.ru.fitnesskit.modules.messages.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData

abstract class MessagesInteractor(db: DB) : BaseInteractor<MessagesInteractorOutput>(db) {
    abstract fun requestMessages()
    abstract fun deleteMessage(messageData: MessageData)
    abstract fun setMessageRead(messageData: MessageData)
}
