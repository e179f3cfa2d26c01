/*
 * Shows the phone number the code was sent to, collects the SMS code for the presenter, and runs a
 * once-per-second countdown that keeps the resend link disabled. The count lives in
 * secondsBeforeNextSendSms and is driven by handler re-posting repeatSendSmsCodeTimer. Tapping
 * resend asks the presenter for a new code and restarts the count, while the presenter may call
 * stopTimer or wrongSmsCode. Pending ticks are cleared in onDestroyView.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.SmsInputAssembler
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter.SmsInputPresenter
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.UIUtils

class SmsInputFragment(): BaseFragment<SmsInputPresenter>(), SmsInputView{

    /**
     * Stores the number in arguments rather than a field, so it survives the fragment being
     * recreated through the no-argument constructor.
     */
    constructor(phoneNumber: String) : this() {
        arguments = Bundle().apply { putString(PHONE_NUMBER_ARG, phoneNumber) }
    }

    val handler = Handler()
    /**
     * Starts at 31 because each tick decrements before displaying, so the label shows 30 down to
     * 0.
     */
    var secondsBeforeNextSendSms: Int = 31

    override fun getLayoutResource(): Int {
        return R.layout.sms_input_fragment
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_smsinput_title))
        requireView().findViewById<TextView>(R.id.phoneNumberTxt).text = getPhoneNumber()
        requireView().findViewById<EditText>(R.id.codeET)
            .addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Submit is enabled once the code has at least four characters: "123" leaves
                    // it disabled, "1234" enables it.
                    val isNotEnable = (s?.length ?: 0) < 4
                    requireView().findViewById<DefaultButton>(R.id.submitButton).isEnabled = !isNotEnable

                }
            })
        requireView().findViewById<DefaultButton>(R.id.submitButton).setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(v: View?) {
                    presenter.submitButtonClicked(requireView().findViewById<EditText>(R.id.codeET).text.toString())
                }
            }
        )
        requireView().findViewById<TextView>(R.id.repeatRequestTxt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.repeatRequestSmsCode()
                // Resend is only clickable after the count has hit zero, and that branch posts no
                // further tick, so restarting here never runs two countdowns at once.
                secondsBeforeNextSendSms = 31
                repeatSendSmsCodeTimer()
            }
        })
        repeatSendSmsCodeTimer()
    }

    override fun initPresenter() {
        SmsInputAssembler().assemble(this)
    }

    override fun getPhoneNumber(): String {
        // Falls back to an empty string when no number was passed in.
        return requireArguments().getString(PHONE_NUMBER_ARG) ?: ""
    }

    override fun stopTimer() {
        // Leaves the pending tick in place; with the counter at zero that tick takes the enable
        // branch, so the resend link unlocks within a second.
        secondsBeforeNextSendSms = 0
    }

    override fun wrongSmsCode() {
        val txt = requireView().findViewById<TextView>(R.id.wrongSmsCodeTxt)
        txt.visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.codeET).apply {
            // Requires the field's background to be a LayerDrawable holding a GradientDrawable
            // layer with id stroke; any other background makes these casts throw.
            val gradientDrawable = (background as LayerDrawable).findDrawableByLayerId(R.id.stroke) as GradientDrawable
            // Redraws that layer's border as a 1dp red dashed line with 34dp dashes and 6dp gaps,
            // all converted to pixels.
            gradientDrawable
                .setStroke(
                    UIUtils.convertDpToPixel(1f).toInt(),
                    ContextCompat.getColor(requireContext(), R.color.red),
                    UIUtils.convertDpToPixel(34f),
                    UIUtils.convertDpToPixel(6f)
                )
        }
    }

    private fun repeatSendSmsCodeTimer(){
        // Does nothing once the fragment has no context, which also ends the chain of re-posted
        // ticks.
        context?.let {ctx ->
            if (secondsBeforeNextSendSms <= 0){
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).isEnabled = true
                requireView().findViewById<TextView>(R.id.repeatRequestTxt)
                    .setTextColor(ContextCompat.getColor(ctx, R.color.apple_blue))
                requireView().findViewById<TextView>(R.id.repeatRequestTxt)
                    .text = getString(R.string.profile_smsinput_try_again)
            } else{
                secondsBeforeNextSendSms -= 1
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).isEnabled = false
                requireView().findViewById<TextView>(R.id.repeatRequestTxt)
                    .setTextColor(ContextCompat.getColor(ctx, R.color.textDayGrey500NightGrey400))
                requireView().findViewById<TextView>(R.id.repeatRequestTxt)
                    .text = getString(R.string.profile_smsinput_try_again_with_arguments, secondsBeforeNextSendSms)

                // Schedules the next tick one second later. Trace: from 1 this decrements to 0 and
                // shows 0, and the following tick enables the link.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        repeatSendSmsCodeTimer()
                    }
                },1000)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending ticks so none of them calls requireView after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val PHONE_NUMBER_ARG = "PHONE_NUMBER_ARG"
    }
}
