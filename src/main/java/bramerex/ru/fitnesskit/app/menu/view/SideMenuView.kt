/*
 * Callbacks the side-menu presenter uses to update a menu view: club title, notification count,
 * online count and a full refresh.
 */
package bramerex.ru.fitnesskit.app.menu.view

interface SideMenuView {
    fun showClub(clubTitle: String)
    fun updateNotificationCount(count: Int)
    fun updateView()
    fun updateOnlineCount(count: Int)
}
