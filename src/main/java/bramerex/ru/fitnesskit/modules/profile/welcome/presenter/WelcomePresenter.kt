/*
 * Welcome screen presenter that handles the continue button.
 */
package bramerex.ru.fitnesskit.modules.profile.welcome.presenter

interface WelcomePresenter {
    fun continueBtnClicked()
}
