/*
 * Chat presenter between the fragment and the interactor. The room id from the view picks the
 * path: a non-null, non-zero id targets that room, otherwise messages are loaded and sent through
 * the admin calls. Interactor callbacks update the view, cache companion info and route to SMS
 * login on auth failure.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import com.yandex.metrica.YandexMetrica

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractor
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractorOutput

class ChatPresenterImpl :
    ChatPresenter,
    ChatInteractorOutput {

    private val resourcesProvider: ResourcesProviderImpl
    private var companionInfo: CompanionInfoData? = null
    lateinit var router: BaseRouter

    constructor(interactor: ChatInteractor, inResourceProvider: ResourcesProviderImpl): super(interactor) {
        resourcesProvider = inResourceProvider
    }

    override fun clubNameDisplay(): String {
        return super.interactor.getClubName()
    }

    override fun requestMessages() {
        super.view.showProgressBar()
        val roomId = super.view.getRoomId()
        // Null and 0 both mean no room, so a roomId of 0 calls requestMessages() with no argument.
        if (roomId != null && roomId != 0)
            super.interactor.requestMessages(roomId)
        else
            super.interactor.requestMessages()
    }

    override fun getCompanionInfoData(): CompanionInfoData? {
        return companionInfo
    }

    override fun getCompanionInfo() {
        val roomId = super.view.getRoomId()
        // With no room id nothing is requested and companionInfo keeps its previous value.
        if (roomId != null && roomId != 0)
            super.interactor.getCompanionInfo(roomId)
    }

    override fun receivedCompanionInfo(companionInfoData: CompanionInfoData) {
        companionInfo = companionInfoData
        super.view.showToolbar(companionInfoData)
    }

    override fun sendTapped(text: String) {
        YandexMetrica.reportEvent(MetricaEvent.SEND_CHAT_MESSAGE)
        val roomId = super.view.getRoomId()
        if (roomId != null && roomId != 0)
            super.interactor.send(text, roomId)
        else
            super.interactor.sendToAdmin(text)
    }

    override fun receivedMessages(messages: MutableList<ChatMessageData>) {
        super.view?.hideProgressBar()
        // Messages reach the view in reverse of the interactor's order, for example [a, b, c]
        // becomes [c, b, a].
        super.view?.updateView(messages.reversed())
    }

    override fun newMessagesAvailable() {

    }

    override fun sendSuccess() {
        super.view?.sendSuccess()
    }

    override fun sendError() {
        // The alert has an empty title; the view is still told about the failure after it.
        super.view?.showAlert("", resourcesProvider.getString(R.string.chat_alert_text_not_send_message))
        super.view?.sendError()
    }

    override fun authFailed() {
        super.view?.hideProgressBar()
        // router is lateinit and set by ChatAssembler; calling this before that throws.
        router.openSmsLogin()
    }

    fun getCompanionInfo_2(): CompanionInfoData? {
        return companionInfo
    }

    fun setCompanionInfo(companionInfo: CompanionInfoData?) {
        // Replaces the cached info without updating the toolbar, unlike receivedCompanionInfo.
        this.companionInfo = companionInfo
    }
}
