/*
 * Shows one web page or document inside a WebView, taking the address and toolbar title from the
 * fragment arguments that newInstance sets. When the view is created, the backend token is written
 * to the WebView cookie store, the WebView settings are applied, and loadFile either loads the
 * link fresh or restores the saved WebView state. loadFile installs a client that reloads pages
 * whose HTML comes back short, shows an error label once the retries are used up, and passes links
 * the page opens to openUrlInternal instead of letting the WebView navigate.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.web_view_screen_fragment.view.*
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.web_view_screen.WebViewScreenAssembler
import bramerex.ru.fitnesskit.modules.web_view_screen.presenter.WebViewScreenPresenter
import bramerex.ru.fitnesskit.network.interceptors.CookieManager
import bramerex.ru.fitnesskit.ui.configureFullscreenMode

open class WebViewScreenFragment : BaseFragment<WebViewScreenPresenter>(), WebViewScreenView {

    override fun initPresenter() {
        WebViewScreenAssembler().assemble(this)
    }

    override fun requestData() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Runs after super so the WebView's back/forward state goes into the same bundle that
        // initViewsKotlin later passes to restoreState.
        view?.singleWebView?.saveState(outState)
    }

    /**
     * Matches only when both host and scheme equal those of Settings.BACKEND_URL, ignoring case
     * and path. For example, an http link to the backend host fails if the backend is https. A URL
     * with no host, such as an empty string, returns false.
     */
    private fun isBackendUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val backend = Uri.parse(Settings.BACKEND_URL)
        val host = target.host ?: return false
        return host.equals(backend.host, ignoreCase = true) &&
                target.scheme.equals(backend.scheme, ignoreCase = true)
    }

    /**
     * Checks the argument link, not the URL being loaded. The result is empty when that link is
     * not a backend URL, the fragment has no context, or loadToken returns null.
     */
    private fun getTokenCookie(): String = if (isBackendUrl(getUrl())) {
        context?.let {
            CookieManager(it).loadToken() ?: ""
        }
            .orEmpty()
    } else ""

    private fun loadUrl(url: String) {
        // The header is sent only when the URL actually loaded is a backend URL. A Google Docs
        // wrapped link has the docs host, so it passes this check only if that host equals the
        // backend host.
        if (isBackendUrl(url) && getTokenCookie().isNotBlank()) {
            requireView().singleWebView?.loadUrl(url, mapOf("Cookie" to getTokenCookie()))
        } else {
            requireView().singleWebView?.loadUrl(url)
        }
    }

    /**
     * Needs the view because third-party cookies are enabled per WebView, so this must run after
     * the view exists. It also runs before any load so that requests already carry the token.
     * flush persists the store.
     */
    private fun initCookies() {
        android.webkit.CookieManager.getInstance().setAcceptCookie(true)
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(requireView().singleWebView, true)
        android.webkit.CookieManager.getInstance().setCookie(Settings.BACKEND_URL, getTokenCookie())
        android.webkit.CookieManager.getInstance().flush()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        initCookies()

        setToolbarTitle(arguments?.getString(SCREEN_TITLE) ?: "")
        requireView().singleWebView.configureFullscreenMode()
        requireView().singleWebView.settings.setJavaScriptEnabled(true)
        requireView().singleWebView.settings.setJavaScriptCanOpenWindowsAutomatically(true)

        requireView().singleWebView.settings.loadWithOverviewMode = true
        requireView().singleWebView.settings.useWideViewPort = true
        requireView().singleWebView.settings.builtInZoomControls = true

        // A fresh screen clears the cache and history and then loads the argument link. After
        // recreation, the saved state is restored and nothing is loaded again.
        if (savedInstanceState == null) {
            requireView().singleWebView?.clearCache(true)
            requireView().singleWebView?.clearHistory()

            loadFile(
                arguments?.getString(WEB_VIEW_LINK) ?: "",
            )
        } else {
            loadFile(getUrl(), savedInstanceState)
        }
    }

    private fun getUrl(): String = arguments?.getString(WEB_VIEW_LINK) ?: ""

    /**
     * constraint is captured by the client created below, so it resets on each loadFile call and
     * is shared by every retry made through that client.
     */
    private fun loadFile(path: String?, savedState: Bundle? = null) {
        // Remaining reloads when the page comes back (almost) empty
        var constraint = 20
        if (path != null) {
            removeErrorLabel()
            var modifiedUrl = path
            if (GoogleDocsExtension.isGoogleDocsSupportedFile(modifiedUrl)) {
                // Only & is encoded, so the document's own query stays inside the url parameter.
                // For example, a.pdf?k=1&v=2 becomes url=a.pdf?k=1%26v=2.
                modifiedUrl = "https://docs.google.com/gview?embedded=true&url=${modifiedUrl.replace(
                    "&",
                    "%26"
                )}"
            }
            showProgressBar()
            requireView().singleWebView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Forces a white page background after every finished load.
                    view?.loadUrl("javascript:(function(){document.body.style.background = '#FFFFFF';})()")
                    super.onPageFinished(view, url)
                    hideProgressBar()
                    view?.evaluateJavascript(
                        "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                        object : ValueCallback<String> {
                            // The value is the page HTML as a JSON-encoded string. For example, a
                            // first result of 50 characters sets constraint to 19 and reloads.
                            // After 20 short results constraint is 0, so the next finish adds the
                            // error label.
                            override fun onReceiveValue(s: String) {
                                Log.d("HTML", s)
                                // The callback can arrive after the fragment's view is destroyed,
                                // and requireView below would then throw.
                                if (this@WebViewScreenFragment.view == null) return
                                if (s.length < 100 && constraint > 0) {
                                    showProgressBar()
                                    constraint--
                                    requireView().singleWebView?.loadUrl(url!!)
                                    Log.e("HTML", "Less than 100 symbols. Retry...")
                                } else if (constraint == 0) {
                                    addErrorLabel(getString(R.string.web_view_error_try_later))
                                } else hideProgressBar()
                            }
                        }
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // WebResourceError.description exists only from API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Log.e("WebViewScreenFragment", error?.description.toString())
                    } else {
                        Log.e("WebViewScreenFragment", "Received error during loading info")
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // perform operations when URL is going to open
                    request?.url?.let { openUrlInternal(it.toString(), "") }
                    // Returning true stops the WebView from following the link itself.
                    return true
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // On N and above the request-based overload above handles navigation. This one
                    // acts only below N, so a link is not opened twice.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // perform operations when URL is going to open
                        url?.let { openUrlInternal(it, "") }
                    }
                    return true
                }
            }

            if (savedState == null) loadUrl(modifiedUrl)
            else requireView().singleWebView?.restoreState(savedState)
        } else {
            addErrorLabel(getString(R.string.web_view_error_try_later))
        }
    }

    /**
     * File endings that are opened through the Google Docs viewer instead of directly.
     */
    enum class GoogleDocsExtension(val value: String) {
        PDF(".pdf"),
        DOC(".doc"),
        DOCX(".docx");

        companion object {
            fun isGoogleDocsSupportedFile(url: String): Boolean {
                val extension = values().firstOrNull { ext ->
                    checkExtension(
                        url = url,
                        extension = ext.value
                    )
                }
                return extension != null
            }

            /**
             * The match is case-sensitive and also accepts a trailing slash or a query. For
             * example, a.pdf, a.pdf/, a.pdf?x=1 and a.pdf/?x=1 all match, while a.PDF and a.pdf#p
             * do not. A .docx link does not match .doc.
             */
            private fun checkExtension(url: String, extension: String): Boolean {
                return url.endsWith(extension) ||
                        url.endsWith("$extension/") ||
                        url.contains("$extension/?") ||
                        url.contains("$extension?")
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.web_view_screen_fragment

    companion object {
        const val SCREEN_TITLE = "SCREEN_TITLE"
        const val WEB_VIEW_LINK = "WEB_VIEW_LINK"
        /**
         * Both values are read back from arguments, so a fragment created without this method has
         * an empty title and an empty link.
         */
        fun newInstance(title: String, webViewLink: String): WebViewScreenFragment {
            return WebViewScreenFragment().apply {
                arguments = Bundle().apply {
                    putString(SCREEN_TITLE, title)
                    putString(WEB_VIEW_LINK, webViewLink)
                }
            }
        }
    }
}
