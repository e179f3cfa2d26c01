/*
 * Navigation targets shared by screens: SMS login, a pending module, and chat opened with a given
 * text.
 */
package bramerex.ru.fitnesskit.base

interface BaseRouter {
    fun openSmsLogin()
    fun openPendingModule()
    fun openChat(text: String)
}
