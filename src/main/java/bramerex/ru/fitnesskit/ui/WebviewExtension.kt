package bramerex.ru.fitnesskit.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The web view that shows a full-screen video, and that video's view and callback. */
object WebviewExtension {
    var webView: WebView? = null
    var fullscreenView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
}
