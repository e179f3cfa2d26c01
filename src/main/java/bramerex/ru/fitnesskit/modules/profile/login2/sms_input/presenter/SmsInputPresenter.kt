/*
 * Actions the SMS code screen forwards: checking an entered code and requesting another.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter

interface SmsInputPresenter {

    fun submitButtonClicked(code: String)

    fun repeatRequestSmsCode()
}
