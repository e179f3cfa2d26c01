/*
 * Navigation contract of club selection, with a single step into the main app.
 */
package bramerex.ru.fitnesskit.modules.selectclub.router

interface SelectClubRouter {
    fun openMainApp()
}
