/*
 * Single entry point, called when the splash screen is created.
 */
package bramerex.ru.fitnesskit.app.splash.presenter

interface SplashPresenter {
    fun splashCreate()
}
