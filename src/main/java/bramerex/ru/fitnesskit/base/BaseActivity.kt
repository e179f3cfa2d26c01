/*
 * Base activity that serves resource lookups through the Res wrapper and lets Back close a
 * full-screen web view before normal navigation happens.
 */
package bramerex.ru.fitnesskit.base

import android.content.res.Resources
import android.webkit.WebChromeClient

import androidx.appcompat.app.AppCompatActivity

import bramerex.ru.fitnesskit.ui.WebviewExtension

open class BaseActivity : AppCompatActivity() {

    private var res: Res? = null

    /**
     * Created on the first call and cached, so every later lookup in this activity goes through
     * the same Res instance.
     */
    override fun getResources(): Resources {
        if (res == null) {
            res = Res(super.getResources())
        }
        return res as Res
    }

    override fun onBackPressed() {
        // While a custom web view is showing, Back only hides it and the activity stays open.
        if (WebviewExtension.customViewCallback != null) {
            WebviewExtension.customViewCallback?.onCustomViewHidden()
        } else {
            super.onBackPressed()
        }
    }
}
