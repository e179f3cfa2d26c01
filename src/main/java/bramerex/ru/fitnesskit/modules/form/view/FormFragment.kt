/*
 * Form screen that takes a name and a masked phone number and asks the form presenter to send
 * them. The presenter comes from the application's form components, so it is the cached one, and
 * the fragment attaches itself as its view. A click on submit checks both fields first, and
 * formSent confirms with an alert.
 */
package bramerex.ru.fitnesskit.modules.form.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.redmadrobot.inputmask.MaskedTextChangedListener

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter
import bramerex.ru.fitnesskit.ui.DefaultButton

/**
 * Request form: name and phone go to the club's administrators.
 */
class FormFragment : BaseFragment<FormPresenter>(), FormView {

    /**
     * Set by the mask listener; true only while the phone mask is completely filled.
     */
    private var phoneFilled = false

    override fun getLayoutResource(): Int = R.layout.form_fragment

    override fun initPresenter() {
        presenter = (requireActivity().application as FitnessKitApp).components().formComponents().presenter().presenter()
        presenter.setView(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(FormSettings.TITLE)
        val phone = view.findViewById<EditText>(R.id.phone)
        // The mask is the country code followed by the phone format; the same listener also
        // receives focus changes.
        val listener = MaskedTextChangedListener(FormSettings.COUNTRY_CODE + FormSettings.PHONE_FORMAT, true, phone, null,
            MaskedTextChangedListener.ValueListener { maskFilled, _ -> phoneFilled = maskFilled })
        phone.addTextChangedListener(listener)
        phone.onFocusChangeListener = listener
        view.findViewById<TextView>(R.id.userAgreement).text =
            TextUtils.concat(FormSettings.USER_AGREEMENT_FIRST_PART, " ", FormSettings.USER_AGREEMENT_SECOND_PART)
        view.findViewById<DefaultButton>(R.id.submitButton).setOnClickListener {
            val name = view.findViewById<EditText>(R.id.name).text.toString().trim()
            // The name is trimmed, so a name of only spaces counts as empty. The phone is sent as
            // the field shows it, mask formatting included.
            if (name.isEmpty() || !phoneFilled) showToast(getString(R.string.form_fill_name_and_phone))
            else presenter.sendForm(name, phone.text.toString())
        }
    }

    override fun formSent() {
        showAlert("", getString(R.string.form_sent))
    }
}
