/*
 * Callback through which the interactor hands loaded notifications to the presenter.
 */
package bramerex.ru.fitnesskit.modules.messages.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData;

public interface MessagesInteractorOutput {
    void receivedNotificationMessages(List<MessageData> messages);
}
