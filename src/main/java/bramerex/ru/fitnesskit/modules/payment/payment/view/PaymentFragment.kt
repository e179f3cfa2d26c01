/*
 * Android screen for a single payment, whose Payment travels in the fragment arguments. Data
 * requests go to the presenter unless the payment link was handed to an outside app; the first
 * resume after that closes the screen. Payment forms load into a WebView whose client watches for
 * the two return URLs and leaves the screen when one starts loading. When there is no fixed price,
 * the screen shows an amount form that sends its submit to the presenter.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.payment_fragment.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment.PaymentAssembler
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentPresenter
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

class PaymentFragment : BaseFragment<PaymentPresenter>(), PaymentView {

    /**
     * Set when the payment link is opened outside the app; while it is set no form is requested,
     * and the next onResume clears it and closes the screen.
     */
    private var paymentFormOpenedExternal = false

    companion object {
        private const val PAYMENT_ARGUMENT = "PAYMENT_ARGUMENT"
        /**
         * These are matched by substring in onPageStarted, so any URL containing either value,
         * such as one with a query string, counts.
         */
        private const val URL_RETURN_OK = "https://www.payment-success.example"
        private const val URL_RETURN_NO = "https://payment-failure.example"

        /**
         * getPaymentData reads the Payment back under the same key.
         */
        fun newInstance(payment: Payment): PaymentFragment {
            val args = Bundle()
            args.putParcelable(PAYMENT_ARGUMENT, payment)
            val fragment = PaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
        PaymentAssembler().assemble(this)
    }

    override fun requestData() {
        if (!paymentFormOpenedExternal) {
            presenter.requestData()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.payment_fragment
    }

    override fun getScreenName(): String {
        return getString(
                R.string.payment_screen_name_with_arguments,
                getOperationType().operationTypeName
        )
    }

    private fun getOperationType(): OperationType {
        // Falls back to EMPTY when there is no argument, so the toolbar title and screen name
        // still resolve.
        return getPaymentData()?.operationType ?: OperationType.EMPTY
    }

    override fun getPaymentData(): Payment? {
        return arguments?.getParcelable(PAYMENT_ARGUMENT)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getOperationType().header)
        amountUnderline.setBackgroundColor(Settings.COLOR_PRIMARY)
        oferta.setTextColor(Settings.COLOR_PRIMARY)
        secure.setTextColor(Settings.COLOR_PRIMARY)
        webView.setWebViewClient(object : WebViewClient() {

            // The payment page redirects to one of the return URLs when it is done
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Success only navigates back; failure is reported to ErrorHandler first and then
                // navigates back.
                if (url?.contains(URL_RETURN_OK) == true) {
                    activity?.onBackPressed()
                } else if (url?.contains(URL_RETURN_NO) == true) {
                    ErrorHandler().handle("payment error")
                    activity?.onBackPressed()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the progress bar the presenter showed before requesting the form; this
                // runs for every finished page, including the return pages.
                hideProgressBar()
            }

        })
        webView.clearCache(true)
        webView.clearHistory()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // The security page opens inside the app with an empty title.
        secure.setOnClickListener { openUrlInternal(PaymentSettings.SECURITY_LINK, "") }
    }

    override fun openUrlExternal(url: String) {
        // The flag is set before leaving so that the return to this screen triggers back() in
        // onResume.
        paymentFormOpenedExternal = true
        super.openUrlExternal(url)
    }

    override fun onResume() {
        super.onResume()
        if (paymentFormOpenedExternal) {
            paymentFormOpenedExternal = false
            // The flag is cleared first, so a later resume does not close the screen again.
            back()
        }
    }

    override fun showPaymentForm(form: PaymentFormData) {
        webView.visibility = View.VISIBLE
        amountForm.visibility = View.GONE
        // An empty form means the page is fetched directly from baseUrl. Otherwise the HTML is
        // rendered with baseUrl as its base, so relative links in it resolve against that URL.
        if (form.form.isEmpty()) {
            webView.loadUrl(form.baseUrl)
        } else {
            webView.loadDataWithBaseURL(
                    form.baseUrl,
                    form.form,
                    "text/html; charset=UTF-8",
                    null,
                    null
            )
        }
    }

    override fun getAmountFromForm(): Float {
        // Empty or non-numeric text throws NumberFormatException, which the presenter catches. A
        // comma decimal such as "12,5" also fails, while "12.5" parses.
        return amountEditText.text.toString().toFloat()
    }

    override fun showClub(club: ClubData) {
        // The offer link has no click action until the presenter delivers the club.
        oferta.setOnClickListener {
            openUrlInternal(
                    club.getOfertaUrl(),
                    getString(R.string.payment_club_title)
            )
        }
    }

    override fun showPaymentAmountForm() {
        webView.visibility = View.GONE
        amountForm.visibility = View.VISIBLE
        // Tapping anywhere in the field's layout focuses the field and opens the keyboard.
        amountEditTextLayout.setOnClickListener {
            amountEditText.requestFocus()
            showKeyboard()
        }
        submitButton.setOnClickListener {
            presenter.submitAmountFormClicked()
        }
    }

}
