/*
 * Presenter contract for the notification list and detail screens. The list reads the count and
 * items by position, a tap opens one by position, and the detail screen reads the current one;
 * BasePresenter supplies the view and interactor fields.
 */
package bramerex.ru.fitnesskit.modules.messages.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesView;

public abstract class MessagesPresenter extends BasePresenter<MessagesView, MessagesInteractor> {

    public MessagesPresenter(MessagesInteractor interactor) {
        super(interactor);
    }

    public abstract void requestMessages();

    public abstract int getMessagesCount();

    public abstract MessageData getMessageData(int position);

    public abstract void messageTapped(int position);

    /**
     * The message opened last, or null when none was opened.
     */
    public abstract MessageData getCurrentMessageData();
}
