/*
 * Shows the SMS login screen and forwards taps to the presenter, which calls back through
 * SmsLoginView. The phone field is masked with a country-code prefix. After each submit the button
 * label switches to SEND_TEXT, so later submits require the agreement checkbox. The resend link is
 * locked by a self-rescheduling countdown on handler, which shares secondsBeforeNextSendSms with
 * stopTimer; queued ticks are cleared in onDestroyView.
 */
package bramerex.ru.fitnesskit.modules.profile.login.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginAssembler
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginSettings
import bramerex.ru.fitnesskit.modules.profile.login.presenter.SmsLoginPresenter
import bramerex.ru.fitnesskit.ui.DefaultButton

class SmsLoginFragment : BaseFragment<SmsLoginPresenter>(), SmsLoginView {

    /**
     * Seconds left in the resend countdown. Each timer tick decrements it, and stopTimer zeroes it
     * so the next tick unlocks the link.
     */
    var secondsBeforeNextSendSms = 31
    /**
     * Handler() binds to the Looper of the thread that creates the fragment; the countdown ticks
     * run there.
     */
    val handler = Handler()

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_login_title))
        initPhoneEditText()
        view.findViewById<TextView>(R.id.repeatSendSmsCode).setOnClickListener { repeatSendSmsCodeTapped() }
        initUserAgreementText()
        view.findViewById<TextView>(R.id.description).text = SmsLoginSettings.DESCRIPTION
        view.findViewById<DefaultButton>(R.id.submitButton).setOnClickListener { submitButtonTapped() }
        view.findViewById<DefaultButton>(R.id.submitButton).text = SmsLoginSettings.GET_SMS_CODE_TEXT
        view.findViewById<CheckBox>(R.id.checkBox).buttonTintList = ColorStateList.valueOf(Settings.COLOR_PRIMARY)
        view.findViewById<EditText>(R.id.code).backgroundTintList = ColorStateList.valueOf(Settings.COLOR_PRIMARY)
    }

    override fun requestData() {
        // empty
    }

    /**
     * The mask starts with FormSettings.COUNTRY_CODE, and one listener is registered both as text
     * watcher and as focus listener.
     */
    private fun initPhoneEditText() {
        val mask = FormSettings.COUNTRY_CODE + " ([___]) [___]-[__]-[__]"
        val listener = MaskedTextChangedListener(
            mask,
            true,
            view!!.findViewById<EditText>(R.id.phone),
            null,
            null
        )
        view!!.findViewById<EditText>(R.id.phone).addTextChangedListener(listener)
        view!!.findViewById<EditText>(R.id.phone).onFocusChangeListener = listener
        // Prefills the country code only when the field is empty, so text already in the field is
        // kept.
        if (view!!.findViewById<EditText>(R.id.phone).text.isNullOrEmpty()) {
            view!!.findViewById<EditText>(R.id.phone).setText(FormSettings.COUNTRY_CODE, TextView.BufferType.EDITABLE)
        }
        view!!.findViewById<EditText>(R.id.phone).backgroundTintList = ColorStateList.valueOf(Settings.COLOR_PRIMARY)
    }

    /**
     * Restarts the countdown at 31 after asking for a new code; the link stays disabled while the
     * countdown ticks.
     */
    private fun repeatSendSmsCodeTapped() {
        presenter.repeatRequestSmsCode(view!!.findViewById<EditText>(R.id.phone).text.toString())
        secondsBeforeNextSendSms = 31
        repeatSendSmsCodeTimer()
    }

    private fun initUserAgreementText() {
        val userAgreementSecondPartText = SpannableString(FormSettings.USER_AGREEMENT_SECOND_PART)
        // Only the second part is underlined; TextUtils.concat keeps that span in the joined text.
        userAgreementSecondPartText.setSpan(UnderlineSpan(), 0, userAgreementSecondPartText.length, 0)
        val concatedString = TextUtils.concat(FormSettings.USER_AGREEMENT_FIRST_PART, " ", userAgreementSecondPartText)
        view!!.findViewById<TextView>(R.id.userAgreement).text = concatedString
        view!!.findViewById<TextView>(R.id.userAgreement).setOnClickListener {
            openUrl("https://www.app-vendor.example/personal")
        }
    }

    private fun submitButtonTapped() {
        hideKeyboard()
        view!!.findViewById<EditText>(R.id.phone).clearFocus()
        view!!.findViewById<EditText>(R.id.code).clearFocus()
        view!!.findViewById<DefaultButton>(R.id.submitButton).requestFocus()

        // The label equals SEND_TEXT only after an earlier submit set it at the end of this
        // method, so the checkbox is enforced from the second submit on. The label switches even
        // when the presenter rejected the phone.
        if (view!!.findViewById<DefaultButton>(R.id.submitButton).text.toString() == SmsLoginSettings.SEND_TEXT) {
            if (!view!!.findViewById<CheckBox>(R.id.checkBox).isChecked) {
                showAlert(getString(R.string.prfile_login_alert_title_need_confirm), getString(R.string.profile_login_alert_message_confirm))
                return
            }
        }
        presenter.submitButtonTapped(
            view!!.findViewById<EditText>(R.id.phone).text.toString(),
            view!!.findViewById<EditText>(R.id.code).text.toString()
        )
        view!!.findViewById<DefaultButton>(R.id.submitButton).setText(SmsLoginSettings.SEND_TEXT, TextView.BufferType.EDITABLE)
    }

    override fun showConfirmationCodeBlock() {
        view!!.findViewById<LinearLayout>(R.id.confirmationCodeBlock).visibility = View.VISIBLE
        secondsBeforeNextSendSms = 31
        repeatSendSmsCodeTimer()
    }

    /**
     * Does not touch the link itself; the change takes effect when the next queued tick sees zero.
     */
    override fun stopTimer() {
        secondsBeforeNextSendSms = 0
    }

    /**
     * The layout's visibility is the only record of which login step is active; the presenter
     * reads it on every submit.
     */
    override fun isSecretCodeTextFieldHidden(): Boolean {
        return view!!.findViewById<LinearLayout>(R.id.confirmationCodeBlock).visibility != View.VISIBLE
    }

    override fun initPresenter() {
        SmsLoginAssembler().assemble(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.sms_login_fragment
    }

    /**
     * Each call decrements the count and reposts itself one second later until the count is zero,
     * then enables the link. Starting at 31, the label shows 30 down to 0 over 31 calls, and the
     * 32nd call, about 31 seconds later, re-enables it. Returns at once when the fragment has no
     * context.
     */
    fun repeatSendSmsCodeTimer() {
        val context = context ?: return
        if (secondsBeforeNextSendSms <= 0) {
            view!!.findViewById<TextView>(R.id.repeatSendSmsCode).isEnabled = true
            view!!.findViewById<TextView>(R.id.repeatSendSmsCode).setTextColor(ContextCompat.getColor(context, R.color.textDayBlack400NightWhite500))
            view!!.findViewById<TextView>(R.id.repeatSendSmsCode).text = getString(R.string.profile_login_text_send_code_again)
        } else {
            secondsBeforeNextSendSms -= 1
            view!!.findViewById<TextView>(R.id.repeatSendSmsCode).isEnabled = false
            view!!.findViewById<TextView>(R.id.repeatSendSmsCode).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
            view!!.findViewById<TextView>(R.id.repeatSendSmsCode).text = getString(R.string.profile_login_text_send_code_again_with_arguments, secondsBeforeNextSendSms)
            handler.postDelayed({ repeatSendSmsCodeTimer() }, 1000L)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops queued ticks so that none runs after the view is gone, where view!! would throw.
        handler.removeCallbacksAndMessages(null)
    }
}
