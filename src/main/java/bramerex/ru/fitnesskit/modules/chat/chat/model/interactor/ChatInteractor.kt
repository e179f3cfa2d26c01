/*
 * Chat operations for a room or for the administrator; results reach the output given to
 * setOutput.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.interactor

interface ChatInteractor {
    fun getClubName(): String
    fun requestMessages()
    fun requestMessages(roomId: Int)
    fun getCompanionInfo(roomId: Int)
    fun send(text: String, roomId: Int)
    fun sendToAdmin(text: String)
    fun setOutput(output: ChatInteractorOutput)
}
