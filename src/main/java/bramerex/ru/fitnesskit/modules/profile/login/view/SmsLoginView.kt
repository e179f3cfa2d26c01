/*
 * Operations the SMS login presenter drives on its view: code block, timer and code field state.
 */
package bramerex.ru.fitnesskit.modules.profile.login.view

import bramerex.ru.fitnesskit.base.BaseView

interface SmsLoginView : BaseView {
    fun showConfirmationCodeBlock()
    fun stopTimer()
    fun isSecretCodeTextFieldHidden(): Boolean
}
