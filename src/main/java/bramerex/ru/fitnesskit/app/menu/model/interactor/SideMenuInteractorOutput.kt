/*
 * Callbacks through which SideMenuInteractorImpl delivers three counts to the presenter.
 */
package bramerex.ru.fitnesskit.app.menu.model.interactor

interface SideMenuInteractorOutput {
    fun receivedUnreadMessagesCount(count: Int)
    fun newChatMessagesAvailable(count: Int)
    fun clientCountReceived(count: Int)
}
