/*
 * Builds the phone-login screen. The number field is formatted by an input mask that starts with
 * the country code. The submit button passes the field's text to the presenter only when the
 * agreement checkbox is ticked, and otherwise shows an alert. The agreement text below highlights
 * its second part and opens a web page when tapped.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.redmadrobot.inputmask.MaskedTextChangedListener

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.profile.login2.SmsLogin2Assembler
import bramerex.ru.fitnesskit.modules.profile.login2.presenter.SmsLogin2Presenter
import bramerex.ru.fitnesskit.ui.DefaultButton

class SmsLogin2Fragment: BaseFragment<SmsLogin2Presenter>(), SmsLogin2View {

    override fun getLayoutResource(): Int {
        return R.layout.sms_login_fragment2
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        hideToolbar()
        // ColorStateList.valueOf applies this single primary color to every checkbox state.
        requireView().findViewById<CheckBox>(R.id.agreeCheckBox).buttonTintList = ColorStateList.valueOf(Settings.COLOR_PRIMARY)
        requireView().findViewById<DefaultButton>(R.id.submitButton)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (!requireView().findViewById<CheckBox>(R.id.agreeCheckBox).isChecked) {
                        showAlert(getString(R.string.prfile_login_alert_title_need_confirm),
                                getString(R.string.profile_login_alert_message_confirm))
                        // Returning here keeps the presenter from ever seeing a number submitted
                        // without agreement.
                        return
                    }

                    // Sends the field's text as displayed, so it includes the country code and the
                    // mask's formatting characters.
                    presenter.submitButtonClicked(requireView().findViewById<EditText>(R.id.phoneEditText).text.toString())
                }
            })

        initPhoneEditText()
        initUserAgreementText()
    }

    override fun initPresenter() {
        SmsLogin2Assembler().assemble(this)
    }

    private fun initUserAgreementText() {
        val spanText = SpannableString(FormSettings.USER_AGREEMENT_SECOND_PART).apply {
            // Colors the whole second part, from index 0 to its length, so only that part stands
            // out from the plain first part.
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.apple_blue)), 0,
                this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        requireView().findViewById<TextView>(R.id.userAgreement).text = TextUtils.concat(
            FormSettings.USER_AGREEMENT_FIRST_PART,
            " ",
            spanText
        )
        // The click target is the entire text view, not just the highlighted part.
        requireView().findViewById<TextView>(R.id.userAgreement).setOnClickListener {
            openUrl("https://www.sportclub.example/personal")
        }
    }

    private fun initPhoneEditText(){
        // After the country code, the bracketed groups take three, three, two and two characters,
        // separated by the literal brackets, space and dashes.
        val maskCyrillic = FormSettings.COUNTRY_CODE+" ([___]) [___]-[__]-[__]"

        // The true argument enables autocompletion of the mask, and the two trailing nulls
        // register no extra callbacks.
        val listener = MaskedTextChangedListener(
            maskCyrillic,
            true,
            requireView().findViewById<EditText>(R.id.phoneEditText),
            null,
            null
        )
        requireView().findViewById<EditText>(R.id.phoneEditText).addTextChangedListener(listener)
        // The same listener is attached both as a text watcher and as a focus listener, so it
        // handles both edits and focus changes.
        requireView().findViewById<EditText>(R.id.phoneEditText).onFocusChangeListener = listener

        // Prefills the country code only when the field is empty, so any text already present is
        // kept.
        if (requireView().findViewById<EditText>(R.id.phoneEditText).text.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.phoneEditText)
                .setText(FormSettings.COUNTRY_CODE, TextView.BufferType.EDITABLE)
        }
    }
}
