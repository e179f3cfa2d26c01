/*
 * Web view screen for one analysis; newInstance packs the title and link into the fragment's
 * arguments before it is shown.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import android.os.Bundle

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment

class AnalysisDescriptionFragment : WebViewScreenFragment() {

    companion object {
        fun newInstance(title: String, webViewLink: String): AnalysisDescriptionFragment {
            val instance = AnalysisDescriptionFragment()
            val arguments = Bundle().also { it.putString("SCREEN_TITLE", title)
            it.putString("WEB_VIEW_LINK", webViewLink)}
            instance.arguments = arguments
            return instance
        }
    }

    /**
     * The screen name comes from a fixed string resource, not from the title passed to
     * newInstance.
     */
    override fun getScreenName() = getString(R.string.analysis_title_descr_materials)
}
