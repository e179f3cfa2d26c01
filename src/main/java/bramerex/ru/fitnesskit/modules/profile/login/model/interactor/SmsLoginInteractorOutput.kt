/*
 * Callbacks through which SMS login reports code requests, login success and each kind of failure.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

interface SmsLoginInteractorOutput {
    fun successRequestSmsCode()
    fun errorRequestSmsCode()
    fun successLogin()
    fun userNotFound()
    fun loginError()
    fun wrongSmsCode()
}
