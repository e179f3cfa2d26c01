/*
 * The two screens the splash can lead to.
 */
package bramerex.ru.fitnesskit.app.splash.router

interface SplashRouter {
    fun openMainApp()
    fun openSelectClub()
}
