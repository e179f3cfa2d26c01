/*
 * Marker type for the splash view; it declares no methods.
 */
package bramerex.ru.fitnesskit.app.splash.view

interface SplashView
