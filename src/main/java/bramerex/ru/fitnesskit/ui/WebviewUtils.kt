/*
 * Installs a WebChromeClient that moves HTML5 fullscreen video out of the WebView into the
 * activity's application_frame and back again. onShowCustomView stores the WebView, the player
 * view and the callback in WebviewExtension, hides the WebView, full_frame and
 * bottomNavigationBar, and adds the player to the frame. onHideCustomView reverses these steps and
 * clears the stored fields. The activity comes from casting the WebView's context, so if that
 * context is not an Activity, the hiding, adding and orientation steps are skipped.
 */
package bramerex.ru.fitnesskit.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.ContextCompat

import bramerex.ru.fitnesskit.R

fun WebView.configureFullscreenMode() {
    webChromeClient = object : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // The poster shown before playback is the app logo, decoded from the application's
            // resources.
            return BitmapFactory.decodeResource(context?.applicationContext?.resources, R.drawable.fitnesskit_logo)
        }
        // Обработка показа плеера
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // сохраняем переменные для будущих действий
            WebviewExtension.webView = this@configureFullscreenMode
            WebviewExtension.fullscreenView = view
            WebviewExtension.customViewCallback = callback
            // растягиваем плеер на весь экран
            view?.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            // MATCH_PARENT in both directions makes the player fill the frame it is added to.
            view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view?.bringToFront()
            // прячем остальное
            val activity = context as? Activity?
            val applicationFrameView = activity?.findViewById<View?>(R.id.application_frame)
            // The WebView itself is hidden, so only the added player stays visible in the frame.
            this@configureFullscreenMode.visibility = View.GONE
            applicationFrameView?.findViewById<View?>(R.id.full_frame)?.visibility = View.GONE
            applicationFrameView?.findViewById<View?>(R.id.bottomNavigationBar)?.visibility = View.GONE
            (applicationFrameView as? ViewGroup?)?.addView(WebviewExtension.fullscreenView)
            // в полноэкранном режиме разрешаем автоповорот
            activity?.requestedOrientation = -1
        }
        // Обработка скрытия плеера
        override fun onHideCustomView() {
            super.onHideCustomView()
            this@configureFullscreenMode.visibility = View.VISIBLE
            val activity = context as? Activity?
            val applicationFrameView = activity?.findViewById<View?>(R.id.application_frame)
            (applicationFrameView as? ViewGroup?)?.removeView(WebviewExtension.fullscreenView)
            applicationFrameView?.findViewById<View?>(R.id.full_frame)?.visibility = View.VISIBLE
            applicationFrameView?.findViewById<View?>(R.id.bottomNavigationBar)?.visibility = View.VISIBLE
            // Clearing the fields drops the references to the WebView, the player and the callback
            // once fullscreen has ended.
            WebviewExtension.webView = null
            WebviewExtension.fullscreenView = null
            WebviewExtension.customViewCallback = null
            // при закрытии плеера возвращаем вертикальную ориентацию
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
