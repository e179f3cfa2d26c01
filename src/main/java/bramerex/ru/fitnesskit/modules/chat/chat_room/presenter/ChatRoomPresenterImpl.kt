/*
 * Drives the chat room list. requestData shows progress and asks the list interactor for rooms,
 * and the result replaces the shown list. A tapped row opens its room through the router. A second
 * flow starts from a client id: the id goes to the room-id interactor, which answers with a room
 * and user to open, or with a not-found or general error. Either error hides progress and shows a
 * message.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseListPresenter
import bramerex.ru.fitnesskit.base.ResourcesProvider
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor.ChatRoomInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor.ChatRoomInteractorOutput
import bramerex.ru.fitnesskit.modules.chat.chat_room.router.ChatRoomRouter
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomView
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput

class ChatRoomPresenterImpl(interactor: ChatRoomInteractorImpl, private var router: ChatRoomRouter, private val chatRoomIdInteractor: ChatRoomIdInteractor, private val resourcesProvider: ResourcesProvider) : BaseListPresenter<ChatRoomView, ChatRoomInteractorImpl, ChatRoomData>(interactor), ChatRoomPresenter, ChatRoomInteractorOutput, ChatRoomIdInteractorOutput {

    override fun itemClicked(pos: Int) {
        // First and last name are joined by a space, so two blank names give " ", which trims to
        // empty and is replaced by the generic chat title. pos must be a valid index into data.
        val chatName = "${data[pos].userProfile.userName} ${data[pos].userProfile.lastName}".let{ if (it.trim().isEmpty()) resourcesProvider.getString(R.string.text_chat_with_user) else it }
        router.openChat(data[pos].roomId, chatName)
    }

    override fun receivedChatData(chatRoomsData: List<ChatRoomData>) {
        // The received list replaces the held data wholesale; the view then redraws from it and
        // hides the progress bar that requestData showed.
        this.data = chatRoomsData
        view?.updateView()
        view?.hideProgressBar()
    }

    override fun receivedClientId(clientId: String) {
        chatRoomIdInteractor.requestChatRoomId(clientId)
    }

    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert(resourcesProvider.getString(R.string.text_user_not_found),
                resourcesProvider.getString(R.string.text_this_client_not_use_app))
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        // Unlike itemClicked, a blank name is not replaced here and becomes an empty title.
        router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
    }

    override fun requestData() {
        view.showProgressBar()
        interactor.requestData()
        // The add chat button appears only when Settings marks the build as not a client
        // application.
        if (!Settings.IS_CLIENT_APPLICATION) {
            view.showAddChatButton()
        }
    }

    override fun reloadData() {
        // Unlike requestData, no progress bar is shown and the add button is left as it is.
        interactor.requestData()
    }
}
