package bramerex.ru.fitnesskit.modules.messages.model.interactor

import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData

interface MessagesInteractorOutput {
    fun receivedNotificationMessages(messages: List<MessageData>)
}
