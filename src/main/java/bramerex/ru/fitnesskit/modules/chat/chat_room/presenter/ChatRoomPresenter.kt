/*
 * Room list actions the view calls: open an item, load, reload.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

interface ChatRoomPresenter {
    fun itemClicked(pos: Int)
    fun requestData()
    fun reloadData()
}
