/*
 * requestMessages only forwards to the interactor. The list changes only when the interactor calls
 * receivedNotificationMessages, and after that positions index the list directly.
 */
package bramerex.ru.fitnesskit.modules.messages.presenter;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractorOutput;

/**
 * Keeps the notification list and the one opened last; opening one marks it read.
 */
public class MessagesPresenterImpl extends MessagesPresenter implements MessagesInteractorOutput {
    /**
     * Empty until the first answer, so the count is 0 before loading.
     */
    private List<MessageData> messages = new ArrayList<>();
    private MessageData currentMessage;

    public MessagesPresenterImpl(MessagesInteractor interactor) {
        super(interactor);
    }

    @Override
    public void requestMessages() {
        interactor.requestMessages();
    }

    @Override
    public int getMessagesCount() {
        return messages.size();
    }

    @Override
    public MessageData getMessageData(int position) {
        return messages.get(position);
    }

    @Override
    public void messageTapped(int position) {
        currentMessage = messages.get(position);
        interactor.setMessageRead(currentMessage);
        // The list holds this same instance, so its row also reads as read after this line.
        currentMessage.isRead = true;
        view.getFragmentNavigator().showMessageDescription();
    }

    @Override
    public MessageData getCurrentMessageData() {
        return currentMessage;
    }

    @Override
    public void receivedNotificationMessages(List<MessageData> messages) {
        // Copies the list, so later changes to the caller's list don't shift positions here.
        this.messages = new ArrayList<>(messages);
        // While no view is attached, the list is still stored for when a view reads it.
        if (view != null) view.updateView();
    }
}
