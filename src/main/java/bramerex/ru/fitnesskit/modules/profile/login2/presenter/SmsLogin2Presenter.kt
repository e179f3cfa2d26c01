/*
 * The contract the phone-entry view uses to pass on a typed phone number.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.presenter

interface SmsLogin2Presenter {

    fun submitButtonClicked(phoneNumber: String)
}
