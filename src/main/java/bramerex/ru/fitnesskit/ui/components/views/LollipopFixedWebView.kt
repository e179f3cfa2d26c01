package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that works on Android 5.x, whose WebView breaks with an AppCompat context. */
class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context.createConfigurationContext(Configuration()), attrs, defStyleAttr)
